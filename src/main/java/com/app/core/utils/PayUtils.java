/*
 * Builds order numbers from the current time plus a random suffix.
 */
package com.app.core.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayUtils {

    /**
     * 生成订单号: 时间 + 4 位随机数
     */
    public static String createOrderNo(Context context) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        // nextInt(9000) gives 0 to 8999, so the suffix runs from 1000 to 9999 and the whole order
        // number always has 21 digits.
        return time + (1000 + new Random().nextInt(9000));
    }
}
