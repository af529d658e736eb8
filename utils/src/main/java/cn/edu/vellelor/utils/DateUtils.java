/*
 * Date helpers working through Calendar in the default time zone and locale. startOfDay truncates
 * a date to its local midnight, and both the start of today and daysBetween rely on it.
 */
package cn.edu.vellelor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 今天零点的毫秒数
     */
    public static long getTodayMillis() {
        return startOfDay(new Date()).getTimeInMillis();
    }

    public static String formatNow(String pattern) {
        // A fresh SimpleDateFormat on each call, since that class is not thread-safe to share; an
        // invalid pattern makes its constructor throw.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * 今天是星期几，1为星期一，7为星期日
     */
    public static int getDayOfWeek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Monday as 2, so Monday's 2 becomes 1 and Sunday becomes
        // 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * 两个日期相隔的天数，按日历日计算，end 早于 start 时为负
     */
    public static int daysBetween(Date start, Date end) {
        // Truncating both ends first counts calendar days, not 24-hour spans: 23:00 on the 1st to
        // 01:00 on the 3rd gives 2.
        Calendar from = startOfDay(start);
        Calendar to = startOfDay(end);
        int days = 0;
        int step = from.before(to) ? 1 : -1;
        // Walks one day per pass, so the loop runs once for each day of the gap; two times on the
        // same day give 0.
        while (!from.equals(to)) {
            from.add(Calendar.DAY_OF_MONTH, step);
            days += step;
        }
        return days;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
