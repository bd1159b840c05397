// Stand-in for the NetEase NIM SDK's response codes (the ones the app and this stand-in use).
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
    public static final short RES_ENONEXIST = 404;
    public static final short RES_EPARAM = 414;
    /** Connection error: what every request that needs the NIM server gets here, as there is none. */
    public static final short RES_ECONNECTION = 415;
    public static final short RES_OVERDUE = 508;
    public static final short RES_EXCEPTION = 1000;
}
