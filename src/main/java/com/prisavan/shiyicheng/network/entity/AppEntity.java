/*
 * A response whose body wraps a list of application entries. Each entry carries a name, logo,
 * numeric versionStatus, verStaName, url and memo. Only getters are added on top of BaseEntity's
 * code and message.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class AppEntity extends BaseEntity {

    public AppEntityBody body;

    public AppEntityBody getBody() {
        return body;
    }

    public static class AppEntityBody {

        /**
         * Gson leaves this null when the JSON has no list, so it must be checked before iterating.
         */
        public List<AppEntityBodyList> list;

        public List<AppEntityBodyList> getList() {
            return list;
        }

        public static class AppEntityBodyList {

            public String applicationName;
            public String applicationLogo;
            /**
             * versionStatus and verStaName are read separately; nothing here ties one to the
             * other.
             */
            public int versionStatus;
            public String verStaName;
            public String url;
            public String memo;

            public String getApplicationName() {
                return applicationName;
            }

            public String getApplicationLogo() {
                return applicationLogo;
            }

            public int getVersionStatus() {
                return versionStatus;
            }

            public String getVerStaName() {
                return verStaName;
            }

            public String getUrl() {
                return url;
            }

            public String getMemo() {
                return memo;
            }
        }
    }
}
