/*
 * Runs main and calenda under Robolectric and checks what a date and time picked in calenda do.
 * Each test opens calenda from main's date button, clicks shown text views in calenda's panel by
 * their text, and reads the 42 day cells, the coloured month and day marks, the year labels and
 * the month-start line. It then checks main's fields, main's date button text and the lines of
 * 8Yee.prf after finishing. The helpers share the controllers home and picker, and Device waits
 * for posted work after each click.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric runs the Android activities on the JVM, so views can be clicked and measured without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendaTest {
    /**
     * MONTH is the same colour value as Colors.RGB(255, 190, 0), since 0xbe is 190; marked uses
     * both colours to find the chosen month and day by their backgrounds.
     */
    static final int MONTH = 0xffffbe00, DAY = 0xff444444;
    static final String BIRTH = "\u0e40\u0e27\u0e25\u0e32\u0e40\u0e01\u0e34\u0e14  ", AUG = "\u0e2a.\u0e04.", CE = " \u0e04.\u0e28. ";
    /**
     * JUnit makes a new test object per test, so home is null at the start of each test and open
     * starts main once.
     */
    ActivityController<main> home;
    ActivityController<calenda> picker;

    /** Opens calenda from main's date button, on the given date if any. */
    calenda open(int... date) throws Exception {
        if (home == null)
            home = Device.start();
        // Order is year, month, day; main's fields are written before the click so calenda opens
        // on that date, and with no date it opens on main's current values.
        if (date.length > 0) {
            main._ye = date[0];
            main._mo = date[1];
            main._da = date[2];
        }
        home.get()._btninputdate.getObject().performClick();
        picker = Device.follow(home, calenda.class);
        return picker.get();
    }

    /**
     * Presses the panel's finish button, checks that calenda is closing, and returns control to
     * main.
     */
    void finish(calenda c) {
        press(c, "\u0e44\u0e1b\u0e15\u0e48\u0e2d");
        assertTrue(c.isFinishing());
        Device.back(picker, home);
    }

    /**
     * Depth first, collecting only visible TextViews; Buttons extend TextView, so they are found
     * too.
     */
    static List<TextView> shown(View v, List<TextView> all) {
        if (v.isShown() && v instanceof TextView)
            all.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            shown(((ViewGroup) v).getChildAt(i), all);
        return all;
    }

    /**
     * Clicks the first shown view whose text matches exactly, then idles 1000 ms. When nothing
     * matches, nothing is clicked.
     */
    static void press(calenda c, String text) {
        for (TextView v : shown(c._panelcalenda.getObject(), new ArrayList<>()))
            if (v.getText().toString().equals(text)) {
                v.performClick();
                Device.idle(1000);
                return;
            }
    }

    /**
     * Only plain ColorDrawable backgrounds with exactly this colour count.
     */
    static List<String> marked(calenda c, int color) {
        List<String> texts = new ArrayList<>();
        for (TextView v : shown(c._panelcalenda.getObject(), new ArrayList<>()))
            if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == color)
                texts.add(v.getText().toString());
        return texts;
    }

    /** "cell of day 1:days" when the shown cells count 1, 2, ... without a gap; else the whole grid. */
    static String grid(calenda c) {
        String all = "";
        int first = 0, days = 0;
        boolean runs = true;
        // For cells 5 to 35 showing 1 to 31: at i = 5 first becomes 5 and 5 == 5 + 0 with text
        // "1"; at i = 6, 6 == 5 + 1 with text "2". The result is "5:31". A hidden cell in between
        // breaks the i == first + days test at the next shown cell.
        for (int i = 1; i <= 42; i++) {
            boolean shown = c._cday[i].getObject().isShown();
            all += (shown ? c._cday[i].getText() : "-") + " ";
            first = shown && first == 0 ? i : first;
            // ++days runs only when the position matches, because && short-circuits; hidden cells
            // pass through the !shown branch.
            runs &= !shown || i == first + days && c._cday[i].getText().equals(String.valueOf(++days));
        }
        return runs ? first + ":" + days : all;
    }

    static String year(calenda c) {
        return c._lbcalendayear.getText() + " " + c._lbcyeareng.getText();
    }

    /** The month-start line as "day h:m". */
    static String start(calenda c) {
        return c._lbdatetimestartmonth.getText().replaceAll("\u0e27\u0e31\u0e19\u0e40\u0e23\u0e34\u0e48\u0e21\u0e2a\u0e32\u0e23\u0e4c\u0e17: (\\d+)  \u0e40\u0e27\u0e25\u0e32: ", "$1 ");
    }

    @Test
    public void aDateAndTimePickedInCalendaReachMainAndItsFile() throws Exception {
        calenda c = open();
        // The default date is in 1970, shown as 2513, that is 1970 + 543.
        assertEquals("2513" + CE + "1970", year(c));
        assertEquals("[\u0e2d\u0e32, \u0e08, \u0e2d, \u0e1e, \u0e1e\u0e24, \u0e28, \u0e2a]", marked(c, 0xffffdc00).subList(0, 7).toString());
        assertEquals("[\u0e21.\u0e04.] [1] 5:31 6 1:57", marked(c, MONTH) + " " + marked(c, DAY) + " " + grid(c) + " " + start(c));
        assertEquals(BIRTH + "12:00  \u0e19.", c._ptlbbirthtime.getText());

        // Two ten-year steps and five one-year steps back: 1970 + 20 - 5 = 1985.
        press(c, ">>");
        press(c, ">>");
        for (int i = 0; i < 5; i++)
            press(c, "<");
        press(c, AUG);
        press(c, "15");
        assertEquals("2528" + CE + "1985", year(c));
        assertEquals("[" + AUG + "] [15] 5:31 7 21:47", marked(c, MONTH) + " " + marked(c, DAY) + " " + grid(c) + " " + start(c));

        c._ptlbbirthtime.getObject().performClick();
        Device.idle(500);
        assertTrue(c._paneltime.getObject().isShown());
        Spinner hour = c._spnhour.getObject(), minute = c._spnminute.getObject();
        // The hour spinner opens on 12 of 24 items and the minute spinner on 0 of 60.
        assertEquals("12 24 0 60", hour.getSelectedItem() + " " + hour.getCount() + " " + minute.getSelectedItem() + " " + minute.getCount());
        hour.setSelection(3);
        Device.idle(100);
        // Cancel hides the time panel and leaves main._ti at 1200 despite the changed hour.
        press(c, "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
        assertEquals(View.GONE, c._paneltime.getObject().getVisibility());
        assertEquals(1200, main._ti);
        c._ptlbbirthtime.getObject().performClick();
        hour.setSelection(14);
        minute.setSelection(30);
        Device.idle(500);
        press(c, "\u0e15\u0e01\u0e25\u0e07");
        assertEquals(BIRTH + "14:30  \u0e19.", c._ptlbbirthtime.getText());

        finish(c);
        assertEquals("15 " + AUG + " 2528  14:30 \u0e19.", home.get()._btninputdate.getText());
        // The file holds year, month, day, time as hhmm and a final "1".
        assertEquals(Arrays.asList("1985", "8", "15", "1430", "1"), Files.readAllLines(StartTest.internal("8Yee.prf")));
    }

    @Test
    public void theGridStartsUnderTheWeekdayOfTheFirstAndIsRedrawnOnEachChange() throws Exception {
        calenda c = open(2015, 2, 1); // a Sunday; 28 days fill four rows
        assertEquals("1:28 [1] 4 11:46", grid(c) + " " + marked(c, DAY) + " " + start(c));
        press(c, AUG); // a Saturday; 31 days need the sixth row
        assertEquals("7:31 [1] 8 3:47", grid(c) + " " + marked(c, DAY) + " " + start(c));
        press(c, "20");
        press(c, "<"); // August 2014: a Friday
        assertEquals("6:31 [20] [" + AUG + "] 7 21:59", grid(c) + " " + marked(c, DAY) + " " + marked(c, MONTH) + " " + start(c));
    }

    @Test
    public void februaryHas29DaysInLeapYearsOnly() throws Exception {
        // 31 January moved to February is held to the 29th in 2000, and the grid starts at cell 3.
        calenda c = open(2000, 1, 31);
        press(c, "\u0e01.\u0e1e."); // February keeps no 31st
        assertEquals("3:29 [29]", grid(c) + " " + marked(c, DAY));
        for (int i = 0; i < 10; i++)
            press(c, "<<");
        // 1900 is not a leap year, so the day drops again, to 28.
        assertEquals("1900 5:28 [28]", calenda._clyear + " " + grid(c) + " " + marked(c, DAY));
        for (int i = 0; i < 20; i++)
            press(c, ">>");
        assertEquals("2100 2:28", calenda._clyear + " " + grid(c));
        for (int i = 0; i < 8; i++)
            press(c, "<<");
        // 2020 has 29 days, but the day stays at the 28 it was held to; main then shows 2020 + 543
        // = 2563.
        assertEquals("2020 7:29", calenda._clyear + " " + grid(c));
        finish(c);
        assertEquals("28 \u0e01.\u0e1e. 2563  12:00 \u0e19.", home.get()._btninputdate.getText());
    }

    @Test
    public void theYearStaysFrom1800WhileBrowsingAndReturnsWithin1900To2200() throws Exception {
        // Browsing back stops at 1800, and the date returned to main is raised to 1900, shown as
        // 2443.
        calenda c = open(1805, 3, 10);
        for (String button : new String[] {"<<", "<"}) {
            press(c, button);
            assertEquals("2343" + CE + "1800", year(c));
        }
        finish(c);
        assertEquals("10 \u0e21\u0e35.\u0e04. 2443  12:00 \u0e19.", home.get()._btninputdate.getText());
        c = open();
        // Thirty ten-year steps reach the top of browsing, and one more > still shows 2201; the
        // year saved to the file is 2200.
        for (int i = 0; i < 30; i++)
            press(c, ">>");
        press(c, ">");
        assertEquals("2744" + CE + "2201", year(c));
        finish(c);
        assertEquals("2200", Files.readAllLines(StartTest.internal("8Yee.prf")).get(0));
    }
}
