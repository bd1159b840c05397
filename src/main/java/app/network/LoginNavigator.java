/*
 * Every method forwards to LogoutHelper.logout. The one-argument forms, including the three
 * login-named aliases, keep the first-launch flag.
 */
package app.network;

import android.app.Activity;

public class LoginNavigator {

    public static void logout(Activity context, boolean resetFirstLaunch) {
        LogoutHelper.logout(context, resetFirstLaunch);
    }

    public static void logout(Activity context) {
        LogoutHelper.logout(context, false);
    }

    public static void navigateToLogin(Activity context) {
        logout(context);
    }

    public static void toLogin(Activity context) {
        logout(context);
    }

    public static void goToLogin(Activity context) {
        logout(context);
    }
}
