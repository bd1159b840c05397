/*
 * A response whose body is a list of CourseBean course types.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class CourseEntity extends BaseEntity {

    public List<CourseBean> body;
}
