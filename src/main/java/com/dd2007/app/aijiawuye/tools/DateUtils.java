/*
 * Date helpers: one turns a formatted date string into Unix seconds, the other formats the time
 * from a given moment to now as hours, minutes and seconds. Both depend on the device's default
 * time zone and locale through the formatters they use.
 */
package com.dd2007.app.aijiawuye.tools;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {


    /**
     * 将制定格式的 日期 转变为时间戳（秒数）
     *
     * @param date
     * @return
     */
    public static long getTime(String date, String format) {

        // Parses in the default time zone. The milliseconds are divided by 1000, so 1,500 ms
        // becomes 1 s.
        final SimpleDateFormat sdf = new SimpleDateFormat(format);
        String d = null;
        try {
            d = sdf.parse(date).getTime() / 1000 + "";
        } catch (ParseException e) {
        }
        // If parsing failed, d is still null and Long.parseLong throws NumberFormatException.
        return Long.parseLong(d);
    }

    /**
     * 获取给定时间到现在的时间差。 格式为 "00:00:00"
     */
    public static String getFitTimeSpanByNow(String time) {
        // Span in whole seconds, computed by the utility library.
        long timeSpan = TimeUtils.getTimeSpanByNow(time,TimeConstants.SEC);
        StringBuilder sb = new StringBuilder();
        // Hours are not wrapped at 24. For example, 90000 s gives "25:00:00", and hours of 100 or
        // more print in full.
        long hour = timeSpan / 3600;

        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");

        // For example, 3725 s gives hour 1, minute 125/60 = 2 and second 125 % 60 = 5, so the
        // result is "01:02:05".
        long minute = (timeSpan % 3600) / 60;
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");

        long second = (timeSpan % 3600) % 60 / 1;
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }
}
