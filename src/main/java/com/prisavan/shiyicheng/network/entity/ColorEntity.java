/*
 * A response whose body lists entries, each with a sizeColorName and an imageUrl.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class ColorEntity extends BaseEntity {

    public List<ColorBean> body;

    public static class ColorBean {

        public String sizeColorName;
        public String imageUrl;

        public String getSizeColorName() {
            return sizeColorName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
