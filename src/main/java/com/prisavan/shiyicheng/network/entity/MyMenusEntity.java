/*
 * Models a response whose body lists menu entries, each with an id, sort value, type code, title,
 * image, link URL and ext String. Every accessor reads or writes its field directly, and the list
 * is null until assigned.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class MyMenusEntity extends BaseEntity {

    public List<MyMenusBean> body;

    public static class MyMenusBean {

        public String ext;
        public int id;
        public String linkUrl;
        /**
         * sort and type are ints that read 0 when absent. Nothing here orders the list by sort, so
         * entries keep the order in which they were added.
         */
        public int sort;
        public String toolImage;
        public String toolTitle;
        public int type;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getToolImage() {
            return toolImage;
        }

        public void setToolImage(String toolImage) {
            this.toolImage = toolImage;
        }

        public String getToolTitle() {
            return toolTitle;
        }

        public void setToolTitle(String toolTitle) {
            this.toolTitle = toolTitle;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
