/*
 * A configuration response. Its body groups named settings, each a DictBean with a string value
 * and an icon url, read through one getter per setting. Gson fills only the keys present in the
 * JSON, so a setting missing from a reply returns null from its getter.
 */
package com.prisavan.shiyicheng.network.entity;

public class ConfigEntity extends BaseEntity {

    public ConfigListBean body;

    public static class ConfigListBean {

        /**
         * Every setting shares DictBean, so screens read the value or the icon the same way.
         */
        public DictBean couponEntrance;
        public DictBean serviceEntrance;
        public DictBean servePhoneOne;
        public DictBean servePhoneTwo;
        public DictBean commonMarkedWords;
        public DictBean commonBtnWords;
        public DictBean vipMarkedWords;
        public DictBean vipBtnWords;
        public DictBean toolsMarkedWords;
        public DictBean toolsBtnWords;
        public DictBean isCheck;
        public DictBean complainPhone;
        public DictBean showUpgrade;
        public DictBean privatePolicyUrl;
        public DictBean distribution;

        public DictBean getCouponEntrance() {
            return couponEntrance;
        }

        public DictBean getServiceEntrance() {
            return serviceEntrance;
        }

        public DictBean getServePhoneOne() {
            return servePhoneOne;
        }

        public DictBean getServePhoneTwo() {
            return servePhoneTwo;
        }

        public DictBean getCommonMarkedWords() {
            return commonMarkedWords;
        }

        public DictBean getCommonBtnWords() {
            return commonBtnWords;
        }

        public DictBean getVipMarkedWords() {
            return vipMarkedWords;
        }

        public DictBean getVipBtnWords() {
            return vipBtnWords;
        }

        public DictBean getToolsMarkedWords() {
            return toolsMarkedWords;
        }

        public DictBean getToolsBtnWords() {
            return toolsBtnWords;
        }

        public DictBean getIsCheck() {
            return isCheck;
        }

        public DictBean getComplainPhone() {
            return complainPhone;
        }

        public DictBean getShowUpgrade() {
            return showUpgrade;
        }

        public DictBean getPrivatePolicyUrl() {
            return privatePolicyUrl;
        }

        public DictBean getDistribution() {
            return distribution;
        }
    }

    /**
     * Every value is stored as text, so flag-like entries such as isCheck and showUpgrade arrive
     * as strings that callers must compare or parse.
     */
    public static class DictBean {

        public String dictionaryValue;
        public String iconUrl;

        public String getDictionaryValue() {
            return dictionaryValue;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
