/*
 * Turns a millisecond timestamp into a Chinese relative label (just now, minutes, hours or days
 * ago) for the past week, and into a "yyyy-MM-dd HH:mm" date beyond that.
 */
package app.network;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RelativeTimeFormatter {
    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatRelativeTime(long timestampMillis) {
        // Zero means no time and yields an empty string.
        if (timestampMillis == 0) {
            return "";
        }
        long current = System.currentTimeMillis();
        long diff = current - timestampMillis;

        // Timestamps in the future give a negative diff and also land here.
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 *  1000) {
            // Integer division truncates: 90 minutes (5,400,000 ms) falls into the hour branch as
            // 1小时前, while 59.9 minutes gives 59分钟前.
            long minute = diff / (60 * 1000);
            return (minute < 1 ? 1 : minute) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000) {
            long hour = diff / (60 * 60 * 1000);
            return (hour < 1 ? 1 : hour) + "小时前";
        } else if (diff < 7 * 24 * 60 * 60 * 1000) {
            long day = diff / (24 * 60 * 60 * 1000);
            return (day < 1 ? 1 : day) + "天前";
        } else {
            // Used for seven days or older, with the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            return sdf.format(new Date(timestampMillis));
        }
    }
}
