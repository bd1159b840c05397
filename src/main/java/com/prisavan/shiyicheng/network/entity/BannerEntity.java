package com.prisavan.shiyicheng.network.entity;

import java.util.List;

/**
 * A response whose body is a list of banners, each with an id, image url, link url and title.
 */
public class BannerEntity extends BaseEntity {

    public List<BannerBean> body;

    public static class BannerBean {

        /**
         * id has no getter, so it is read from the field directly.
         */
        public int id;
        public String imgUrl;
        public String linkUrl;
        public String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
