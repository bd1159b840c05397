// Stand-in for the NetEase NIM SDK's future: the answer of one call goes to the callback, also when it came before.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
