/*
 * Carries version data on top of BaseEntity: a body with a version code and name, a download URL
 * and an integer updateInstall value, each returned as stored by a plain getter.
 */
package com.prisavan.shiyicheng.network.entity;

public class VersionEntity extends BaseEntity {

    public VersionBean body;

    public static class VersionBean {

        public int versionCode;
        public String versionName;
        public String downloadUrl;
        public int updateInstall;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getUpdateInstall() {
            return updateInstall;
        }
    }
}
