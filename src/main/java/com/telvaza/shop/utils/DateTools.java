/*
 * Formatting helpers. Two shared SimpleDateFormat patterns turn epoch milliseconds into local
 * date-time strings, and change turns a count of seconds into a minutes-and-seconds string.
 */
package com.telvaza.shop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {
    //格式化日期
    private static final SimpleDateFormat FORMAT_LINE = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat FORMAT_YMDHMS = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * 日期格式转成年月日 时分
     */
    public static String getCnYMDFromLong(long time) {
        // time is milliseconds since the epoch, formatted in the default time zone.
        Date date = new Date(time);
        return FORMAT_LINE.format(date);
    }

    /**
     * 日期格式转成年月日 时分秒
     */
    public static String getTimeYMDHMSFromLong(long time) {
        Date date = new Date(time);
        return FORMAT_YMDHMS.format(date);

    }

    /**
     * 时间秒转分钟,如：xx:xx(分：秒)
     */
    public static String change(int time) {
        String result = "";
        // Whole hours are removed and not shown. For example, 3725 gives h=1, m=2 and s=5, so the
        // result is "02:05".
        int h = time / 3600;
        int m = (time - h * 3600) / 60;
        int s = (time - h * 3600) - m * 60;
        if (m < 10) {
            result = "0" + m + "";
        } else {
            result = m + "";
        }
        if (s < 10) {
            if (s == 1) {
                s = 0 + s;
            }
            result = result + ":0" + s + "";
        } else {
            result = result + ":" + s + "";
        }

        return result;
    }

}
