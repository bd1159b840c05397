/*
 * A course detail response listing entries, each with a title, thumbnail, numeric versionStatus,
 * verStaName and video url.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class CourseDetailEntity extends BaseEntity {

    public List<CourseDetailBean> body;

    public static class CourseDetailBean {

        public String title;
        public String thumb;
        public int versionStatus;
        public String verStaName;
        /**
         * Gson matches JSON keys to field names, so renaming vedioUrl would stop it from being
         * filled.
         */
        public String vedioUrl;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getVerStaName() {
            return verStaName;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }
    }
}
