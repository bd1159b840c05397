/*
 * A payment response. Its body carries the payment parameters as strings: appid, partnerid,
 * prepayid, noncestr, timestamp, packageValue and sign.
 */
package com.prisavan.shiyicheng.network.entity;

public class PayEntity extends BaseEntity {

    public PayDataEntity body;

    public PayDataEntity getBody() {
        return body;
    }

    public static class PayDataEntity {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        /**
         * The timestamp is a string, not a number, so it is passed along exactly as received.
         */
        public String timestamp;
        /**
         * package is a Java keyword, so the field is named packageValue. With Gson's default
         * mapping it fills only from a JSON key of that same name.
         */
        public String packageValue;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
