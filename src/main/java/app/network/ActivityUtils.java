/*
 * Decides whether an Activity or Fragment can no longer be used for UI work; the four other
 * methods return exactly what isFinished returns.
 */
package app.network;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 页面是否已不可用 (为空、正在结束或已销毁; Fragment 未添加)
 */
public class ActivityUtils {

    /**
     * Null or any other type yields true. A Fragment counts as finished when it is not added or
     * when its host Activity is finished, and a null host also yields true.
     */
    public static boolean isFinished(Object view) {
        if (view instanceof Activity) {
            Activity activity = (Activity) view;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            return !fragment.isAdded() || isFinished(fragment.getActivity());
        }
        return true;
    }

    public static boolean isActivityFinished(Object view) {
        return isFinished(view);
    }

    public static boolean isInvalid(Object view) {
        return isFinished(view);
    }

    public static boolean isDestroyed(Object view) {
        return isFinished(view);
    }

    public static boolean isActivityUnavailable(Object view) {
        return isFinished(view);
    }
}
