/*
 * Keeps the application context, set through init, in a static field for later use.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Context;

/**
 * 由 MainActivity 以 Context 初始化
 */
public class PasswordResetApi {

    public static Context context;

    public static void init(Context context) {
        PasswordResetApi.context = context.getApplicationContext();
    }
}
