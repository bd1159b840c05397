/*
 * The code and message fields that the response classes extend. Screens branch on code, for
 * example 200 for success in SplashActivity and SYCWithdrawActivity.
 */
package com.prisavan.shiyicheng.network.entity;

public class BaseEntity {

    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
