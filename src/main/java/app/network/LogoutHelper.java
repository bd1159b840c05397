/*
 * Signs the user out: it removes the push alias, wipes stored preferences and the session, closes
 * every tracked activity and then opens the login screen.
 */
package app.network;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.SYCLoginActivity;

import app.session.SessionManager;

public class LogoutHelper {
    public static void logout(Activity context) {
        logout(context, false);
    }

    public static void logout(Activity context, boolean resetFirstLaunch) {
        JPushInterface.deleteAlias(context, 0);
        // isFirst is read before clearAll so it can be written back afterwards; when
        // resetFirstLaunch is true the key stays cleared.
        boolean isFirst = Prefs.getBoolean("isFirst", true);
        Prefs.clearAll();
        if (!resetFirstLaunch) {
            Prefs.saveBoolean("isFirst", isFirst);
        }
        SessionManager.clearSession();
        AppApplication.getInstance().finishAllActivities();
        // The passed activity still starts the login screen after the tracked activities are
        // finished, with isJump set to false.
        context.startActivity(new Intent(context, SYCLoginActivity.class).putExtra("isJump", false));
    }
}
