/*
 * Drives the chart screen, fly8yeenew, from main's next-page button and reads what it draws by
 * matching each pillar image pixel for pixel against the asset GIFs. Birth data comes either from
 * a profile saved before start or from main's statics that chart() sets. close() swipes a chart
 * shut and resumes main, so one start can serve a loop of births. Image pairs become "stem/branch"
 * text, so one assertEquals checks a whole pillar or strip column.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    /** The art an image shows: n of "<n><kind>.gif", found by its pixels. */
    private static int art(ImageViewWrapper image, String kind) throws Exception {
        // Stems are tried against 1u..10u and branches against 1d..12d, and the first equal bitmap
        // wins. 0 means none matched, so a wrong image fails as compared text rather than as an
        // exception.
        for (int n = 1; n <= (kind.equals("u") ? 10 : 12); n++)
            try (InputStream in = Device.app().getAssets().open(n + kind + ".gif")) {
                if (BitmapFactory.decodeStream(in).sameAs(image.getBitmap()))
                    return n;
            }
        return 0;
    }

    /** Pairs of images as "stem/branch stem/branch ...". */
    private static String pillars(ImageViewWrapper... images) throws Exception {
        StringBuilder text = new StringBuilder();
        // Images go in stem, branch pairs, so the count must be even; arts 10, 8, 2 and 12 give
        // "10/8 2/12".
        for (int i = 0; i < images.length; i += 2)
            text.append(i > 0 ? " " : "").append(art(images[i], "u")).append('/').append(art(images[i + 1], "d"));
        return text.toString();
    }

    /** A strip column: its upper label, stem/branch, lower label. */
    private static String column(fly8yeenew chart, int i) throws Exception {
        return chart._plu[i].getText() + " " + pillars(chart._pu[i], chart._pd[i]) + " " + chart._pld[i].getText();
    }

    /** Main's next-page button, for the given birth (year, month, day, HHMM, sex) if any. */
    private static ActivityController<fly8yeenew> chart(ActivityController<main> start, int... birth) {
        // With no birth values main keeps what it already holds, such as a profile read at start.
        if (birth.length > 0) {
            main._ye = birth[0];
            main._mo = birth[1];
            main._da = birth[2];
            main._ti = birth[3];
            main._sex = birth[4];
        }
        start.get()._bmainnextpage.getObject().performClick();
        return Device.follow(start, fly8yeenew.class);
    }

    /** A finger moved right over the given part of the screen's width. */
    private static void swipe(fly8yeenew chart, float part) {
        View screen = chart._activity.getObject();
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and start at x 10, and the move ends part of the width
        // further right. No ACTION_UP follows, so the move alone must finish the chart.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + part * screen.getWidth(), 100, 0));
    }

    private static void close(ActivityController<fly8yeenew> chart, ActivityController<main> start) {
        swipe(chart.get(), 0.2f);
        assertTrue(chart.get().isFinishing());
        Device.back(chart, start);
    }

    @Test
    public void nextPageOpensTheChartOfTheSavedBirth() throws Exception {
        Path prf = Device.app().getFilesDir().toPath().resolve("LornetoTH/8Yee.prf");
        Files.createDirectories(prf.getParent());
        Files.write(prf, Arrays.asList("1990", "5", "10", "1430", "0"));
        fly8yeenew a = chart(Device.start()).get();
        assertEquals("\u0e40\u0e01\u0e34\u0e14 10 \u0e1e.\u0e04. 2533  \u0e40\u0e27\u0e25\u0e32 14:30 \u0e19.", a.getTitle().toString());
        // hour, day, month, year: gui wei, yi hai, xin si, geng wu
        assertEquals("10/8 2/12 8/6 7/7", pillars(a._ptimeu, a._ptimed, a._pdayu, a._pdayd, a._pmonthu, a._pmonthd, a._pyearu, a._pyeard));
        // Adding 2440588 makes the epoch day a Julian day number, and the 11 puts 0 on the
        // comment's day. The stem is day % 10 + 1 and the branch day % 12 + 1: for 1 January 1970
        // the count is 2440577, giving "8/6".
        long day = LocalDate.now().toEpochDay() + 2440588 - 11; // 0 is the jia zi day
        assertEquals(day % 10 + 1 + "/" + (day % 12 + 1), pillars(a._pflydayu, a._pflydayd));
        assertEquals(String.valueOf(LocalDate.now().getYear() + 543), a._frmflylbyear.getText());
        // yang year, woman: the decades run back from xin si, from 4.5 days after its boundary
        assertEquals("2533 7/5 1..11", column(a, 1));
        // Nine steps back from column 1's 7/5 give stem (7 - 9) mod 10 = 8 and branch (5 - 9) mod
        // 12 = 8, with year 2533 + 90 and ages 91..101.
        assertEquals("2623 8/8 91..101", column(a, 10));
        assertEquals(View.GONE, a._pu[11].getObject().getVisibility());
        assertEquals("\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e27\u0e31\u0e22\u0e08\u0e23\u0e44\u0e14\u0e49\u0e42\u0e14\u0e22\u0e1b\u0e31\u0e14\u0e0b\u0e49\u0e32\u0e22\u0e2b\u0e23\u0e37\u0e2d\u0e02\u0e27\u0e32",
                ShadowToast.getTextOfLatestToast());
        int views = a._activity.getNumberOfViews();
        a._pu[3].getObject().performClick();
        a._pu[4].getObject().performClick(); // during the move: not taken
        Device.idle(500);
        // Column 3 is two steps back from column 1: 5/3, ages 21..31. The tap on column 4 during
        // the move changed nothing.
        assertEquals("21..31", a._fflby10.getText());
        assertEquals("5/3", pillars(a._py10u, a._py10d));
        assertEquals(views, a._activity.getNumberOfViews());
        assertEquals(View.VISIBLE, a._pu[3].getObject().getVisibility());
        // The test expects 31 November to come out as day 30 once the fly date is recomputed.
        fly8yeenew._flymo = 11;
        fly8yeenew._flyda = 31;
        fly8yeenew._calculateflyandupdateflyscreen();
        assertEquals("30", a._frmflylbday.getText());
        // A tenth of the width leaves the chart open, while a fifth finishes it.
        swipe(a, 0.1f);
        assertFalse(a.isFinishing());
        swipe(a, 0.2f);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theYearAndItsFirstMonthBeginWhenTheSunReaches315Degrees() throws Exception {
        ActivityController<main> start = Device.start();
        // 1990: the sun reaches 315 degrees on 4 February about 09:15 Thai time
        int[][] births = {{1990, 1, 20, 1200, 1}, {1990, 2, 4, 600, 1}, {1990, 2, 4, 1400, 1}};
        // The first two births precede the 09:15 moment, so they keep the previous year 6/6 and
        // its month 4/2. The third is past it, so both pillars step on to 5/3 and 7/7.
        String[] monthAndYear = {"4/2 6/6", "4/2 6/6", "5/3 7/7"};
        for (int i = 0; i < births.length; i++) {
            ActivityController<fly8yeenew> c = chart(start, births[i]);
            fly8yeenew a = c.get();
            assertEquals(monthAndYear[i], pillars(a._pmonthu, a._pmonthd, a._pyearu, a._pyeard));
            close(c, start);
        }
    }

    @Test
    public void hoursFallInTwoHourBlocksThatBeginAt23() throws Exception {
        ActivityController<main> start = Device.start();
        ActivityController<fly8yeenew> c = chart(start, 1990, 5, 10, 2259, 1);
        // 22:59 still sits in the last block, branch 12. At 23:00 the branch wraps to 1 and the
        // stem steps from 4 to 5.
        assertEquals("4/12", pillars(c.get()._ptimeu, c.get()._ptimed));
        close(c, start);
        fly8yeenew a = chart(start, 1990, 5, 10, 2300, 1).get();
        assertEquals("5/1", pillars(a._ptimeu, a._ptimed)); // zi, with the stem of the next day
        CharSequence decade = a._fflby10.getText();
        a._pflytimeu.getObject().performClick();
        Device.idle(1000);
        for (int i = 1; i <= 12; i++) {
            // Column 1 is labelled 0:00, and column i from 2 on is 2i - 3 o'clock, up to 21:00 at
            // column 12.
            assertEquals((i == 1 ? 0 : 2 * i - 3) + ":00", a._plu[i].getText());
            // The branch equals the column, and stems climb one per column from column 1's stem,
            // wrapping 10 to 1. A first stem of 3 gives (3 + 8) % 10 + 1 = 2 at column 10.
            assertEquals((art(a._pu[1], "u") + i - 2) % 10 + 1 + "/" + i, pillars(a._pu[i], a._pd[i]));
        }
        assertEquals(View.GONE, a._pu[13].getObject().getVisibility());
        HorizontalScrollView strip = a._scrollviewm.getObject();
        // A right tap moves one strip width on from 10. The first left tap returns to 10, and the
        // second would pass zero, so it stops at 0.
        strip.scrollTo(10, 0);
        assertEquals(View.VISIBLE, a._btnright.getObject().getVisibility());
        a._btnright.getObject().performClick();
        assertEquals(10 + strip.getWidth(), strip.getScrollX());
        a._btnleft.getObject().performClick();
        a._btnleft.getObject().performClick();
        assertEquals(0, strip.getScrollX());
        a._pu[2].getObject().performClick();
        Device.idle(500);
        assertEquals("1:00", a._frmflylbtime.getText());
        assertEquals(pillars(a._pu[2], a._pd[2]), pillars(a._pflytimeu, a._pflytimed));
        assertEquals(decade, a._fflby10.getText());
        assertEquals(View.GONE, a._btnright.getObject().getVisibility());
    }

    @Test
    public void decadesRunForwardForYangMenAndYinWomenAndBackForTheOthers() throws Exception {
        ActivityController<main> start = Device.start();
        // Both zones must give a start age of 8 for the same birth. DateTime's zone stays at 7
        // after this loop.
        for (double zone : new double[] {0, 7}) { // the boundary falls at 06:43 on 6 June 1990
            DateTime.SetTimeZone(zone);
            ActivityController<fly8yeenew> c = chart(start, 1990, 5, 10, 1430, 1);
            assertEquals("8..18", fly8yeenew._spld[1]);
            close(c, start);
        }
        // geng wu year, wu yin month, 10.4 days after its boundary, 19.4 before the next; ji si year, ding chou
        // month, 10.2 and 19.2 days (3 days a year, so a day more or less keeps the whole years)
        int[][] births = {{1990, 2, 14, 1910, 1}, {1990, 2, 14, 1910, 0}, {1990, 1, 16, 420, 1}, {1990, 1, 16, 420, 0}};
        // Wu yin is 5/3 and ding chou 4/2. The yang-year man goes forward 19.4 / 3 = 6 years to
        // 6/4, in year 2533 + 6 - 1 = 2538. The woman goes back 10.4 / 3 = 3 years to 4/2, in
        // 2535. The yin-year man goes back to 3/1 after 3 years, and the woman forward to 5/3
        // after 6.
        String[] first = {"2538 6/4 6..16", "2535 4/2 3..13", "2535 3/1 3..13", "2538 5/3 6..16"};
        for (int i = 0; i < births.length; i++) {
            ActivityController<fly8yeenew> c = chart(start, births[i]);
            assertEquals(first[i], column(c.get(), 1));
            close(c, start);
        }
    }
}
