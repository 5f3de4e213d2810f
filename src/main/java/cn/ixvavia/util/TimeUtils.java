/*
 * Produces matching label lists for eight consecutive days starting today: one with month and day,
 * one with the Chinese weekday name.
 */
package cn.ixvavia.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 从今天起的日期与星期
 */

public class TimeUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @return 今天起8天的日期,格式MM-dd
     */
    public static List<String> get7Date() {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            dates.add(format.format(calendar.getTime()));
            // Calendar.add carries past month and year ends, so the dates keep running across
            // them.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * @return 与get7Date对应的星期
     */
    public static List<String> get7week() {
        List<String> weeks = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 8; i++) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // WEEKS, which starts at 周日.
            weeks.add(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }
}
