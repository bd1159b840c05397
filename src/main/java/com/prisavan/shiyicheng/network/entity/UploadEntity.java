/*
 * Adds an upload body holding an avatarUrlSuffix String and an uploadResult flag to BaseEntity;
 * body is null until assigned.
 */
package com.prisavan.shiyicheng.network.entity;

public class UploadEntity extends BaseEntity {


    public UploadBodyEntity body;

    public UploadBodyEntity getBody() {
        return body;
    }

    public void setBody(UploadBodyEntity body) {
        this.body = body;
    }

    public static class UploadBodyEntity {

        public String avatarUrlSuffix;
        /**
         * Reads false when never set, so an absent value looks the same as an explicit false.
         */
        public boolean uploadResult;

        public String getAvatarUrlSuffix() {
            return avatarUrlSuffix;
        }

        public void setAvatarUrlSuffix(String avatarUrlSuffix) {
            this.avatarUrlSuffix = avatarUrlSuffix;
        }

        public boolean isUploadResult() {
            return uploadResult;
        }

        public void setUploadResult(boolean uploadResult) {
            this.uploadResult = uploadResult;
        }
    }
}
