// Stands for com.blankj.utilcode.util.TimeUtils.
package d.d.a.a;

import com.blankj.utilcode.util.TimeUtils;

public final class o {

    public static String b(String time) {
        return TimeUtils.getFriendlyTimeSpanByNow(time);
    }
}
