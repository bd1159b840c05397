/*
 * Models a response whose body is a list of category entries, each with an image URL, name, id,
 * parent id, sort value, description and top flag. Accessors read and write the fields directly,
 * and the list stays null until assigned.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class HomeCategoryEntity extends BaseEntity {

    public List<HomeCategoryBean> body;

    public static class HomeCategoryBean {
        public String categoryImgUrl;
        public String categoryName;
        public int id;
        /**
         * Holds another entry's id as an int. Nothing here resolves or checks it, and it reads 0
         * when never set.
         */
        public int parentId;
        public int sort;
        public String categoryDesc;

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        /**
         * Declared after the description accessors. Its accessors are isIsTop and setIsTop, so a
         * bean-property mapper sees the name isTop, which matches the field name.
         */
        public boolean isTop;

        public String getCategoryImgUrl() {
            return categoryImgUrl;
        }

        public void setCategoryImgUrl(String categoryImgUrl) {
            this.categoryImgUrl = categoryImgUrl;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isIsTop() {
            return isTop;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }
    }
}
