// Stand-in for Alibaba's number-authentication SDK (not served by any registry):
// com.mobile.auth.gatewayauth.TokenResultListener, receives each result as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
