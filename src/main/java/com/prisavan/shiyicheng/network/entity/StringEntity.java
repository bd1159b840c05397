/*
 * A response whose body is one string. SplashActivity compares it with "1", while
 * SYCWithdrawActivity reads only code and message.
 */
package com.prisavan.shiyicheng.network.entity;

public class StringEntity extends BaseEntity {

    public String body;

    public String getBody() {
        return body;
    }
}
