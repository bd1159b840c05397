/*
 * Adds a single GoodsBean body to BaseEntity; body is null until assigned.
 */
package com.prisavan.shiyicheng.network.entity;

public class GoodsEntity extends BaseEntity {

    public GoodsBean body;
}
