// Stand-in for the NetEase NIM SDK's service base (j.i): services are handed out behind a proxy with one transaction per call.
package com.netease.nimlib.j;

import com.netease.nimlib.sdk.InvocationFuture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public abstract class i_2 {
    private static final ThreadLocal<j_2> CURRENT = new ThreadLocal<>();

    /** The transaction of the call in progress on this thread (a detached one outside a proxied call). */
    public static j_2 b() {
        j_2 t = CURRENT.get();
        return t != null ? t : new j_2();
    }

    /** Each call runs with a fresh transaction current; a method returning a future gives that transaction. */
    public static <T> T proxy(Class<T> type, Object impl) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            j_2 t = new j_2(), outer = CURRENT.get();
            CURRENT.set(t);
            try {
                Object r = method.invoke(impl, args);
                return InvocationFuture.class.isAssignableFrom(method.getReturnType()) ? t : r;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } finally {
                CURRENT.set(outer);
            }
        }));
    }
}
