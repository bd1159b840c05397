/*
 * Handles clicks on push notifications by opening the main screen, whatever the payload holds.
 */
package im.mixpush;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.prisavan.shiyicheng.business.view.MainActivity;

import java.util.Map;

/**
 * 厂商推送通知被点击: 打开主界面
 */
public class AppMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed when the context is not an activity; CLEAR_TOP reuses a MainActivity
        // already in the task and drops the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // Returning true reports the click as handled.
        return true;
    }
}
