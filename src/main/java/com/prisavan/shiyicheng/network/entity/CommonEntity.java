/*
 * A response whose body is a single int; a missing body reads as 0.
 */
package com.prisavan.shiyicheng.network.entity;

public class CommonEntity extends BaseEntity {

    public int body;

    public int getBody() {
        return body;
    }
}
