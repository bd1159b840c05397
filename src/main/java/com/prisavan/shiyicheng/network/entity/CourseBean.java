/*
 * One course type with an id, type name and icon url. CourseEntity holds a list of these.
 */
package com.prisavan.shiyicheng.network.entity;

public class CourseBean {

    public int id;
    public String typeName;
    public String iconUrl;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
