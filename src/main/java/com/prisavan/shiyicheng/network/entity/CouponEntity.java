/*
 * A coupon response that does not extend BaseEntity. It declares its own code and message and puts
 * the payload under data, not body.
 */
package com.prisavan.shiyicheng.network.entity;

public class CouponEntity {

    public int code;
    public CouponDataEntity data;
    public String message;

    public int getCode() {
        return code;
    }

    public CouponDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class CouponDataEntity {

        /**
         * money is kept as text and must be parsed before any arithmetic.
         */
        public String money;
        public String encode;

        public String getMoney() {
            return money;
        }

        public String getEncode() {
            return encode;
        }
    }
}
