/*
 * Holds a single name value parsed from a server response.
 */
package com.prisavan.shiyicheng.network.entity;

public class AddressBean {

    public String name;
}
