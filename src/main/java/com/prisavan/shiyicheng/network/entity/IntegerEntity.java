/*
 * Adds a single int Body to BaseEntity. Its capital B is the key a field-based mapper binds, and
 * it reads 0 when unset.
 */
package com.prisavan.shiyicheng.network.entity;

public class IntegerEntity extends BaseEntity {


    public int Body;
}
