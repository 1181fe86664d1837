/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Dates are ticks (milliseconds); text dates are month/day/year.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTime {
    private static TimeZone zone = TimeZone.getDefault();

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format;
    }

    private static Calendar calendar(long ticks) {
        Calendar calendar = Calendar.getInstance(zone, Locale.US);
        calendar.setTimeInMillis(ticks);
        return calendar;
    }

    public static long DateParse(String date) throws ParseException {
        return format("MM/dd/yyyy").parse(date).getTime();
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static double GetTimeZoneOffsetAt(long ticks) {
        return zone.getOffset(ticks) / 3600000.0;
    }

    /** A fixed offset in hours. */
    public static void SetTimeZone(double hours) {
        zone = new SimpleTimeZone((int) Math.round(hours * 3600000), "");
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    /** 1 = Sunday .. 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_WEEK);
    }

    public static int GetHour(long ticks) {
        return calendar(ticks).get(Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return calendar(ticks).get(Calendar.MINUTE);
    }
}
