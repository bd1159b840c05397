// Stand-in for the NetEase NIM SDK's abortable future (the type login returns).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
