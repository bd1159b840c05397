package app.network;

import android.app.Activity;

public class LoginNavigator {

    public static void logout(Activity context, boolean keepFirst) {
        LogoutHelper.logout(context, keepFirst);
    }

    public static void logout(Activity context) {
        LogoutHelper.logout(context, false);
    }
}
