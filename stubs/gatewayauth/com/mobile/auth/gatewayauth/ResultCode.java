// Stand-in for Alibaba's number-authentication SDK: com.mobile.auth.gatewayauth.ResultCode, the result codes this
// stand-in reports.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
}
