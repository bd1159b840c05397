/*
 * A category tree response. Each CategoryBean holds an id, parentId, name and image, and nests its
 * children in sonList.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class CategoryEntity extends BaseEntity {

    public List<CategoryBean> body;

    public static class CategoryBean {

        public int id;
        public int parentId;
        public String categoryName;
        public String categoryImgUrl;
        /**
         * The children use the same type, so the tree can be any depth. parentId and sonList have
         * no getters.
         */
        public List<CategoryBean> sonList;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }
    }
}
