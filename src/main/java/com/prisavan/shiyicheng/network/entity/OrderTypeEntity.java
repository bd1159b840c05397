/*
 * A response whose body lists order types as id and name pairs.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class OrderTypeEntity extends BaseEntity {

    public List<OrderTypeBean> body;

    public static class OrderTypeBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
