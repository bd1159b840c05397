/*
 * A response with only the inherited code and message; Gson ignores any body in the JSON.
 */
package com.prisavan.shiyicheng.network.entity;

public class DistributeEntity extends BaseEntity {
}
