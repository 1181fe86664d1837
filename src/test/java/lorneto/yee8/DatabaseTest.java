/*
 * Seeds the profile and the data file under internal storage, opens the database screen through
 * main's new-data or open-file button, and checks the list, the message boxes and the file lines
 * afterwards. Each data line holds five fields joined by SEP: the chosen type index, the name, the
 * birth date's midnight ticks, a time field and the sex. Boxes are answered by clicks queued on
 * the main looper before the action that shows them.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private static final String SEP = ",\u001b,";
    private static final String SOMCHAI = "2" + SEP + "Somchai Jai Dee" + SEP + ticks(1999, 9, 2) + SEP + "11430" + SEP + "0";
    /**
     * Must match, field for field, the line that new data builds from the first test's profile
     * with type 3.
     */
    private static final String MALEE = "3" + SEP + "Malee" + SEP + ticks(1985, 12, 31) + SEP + "905" + SEP + "0";

    private static Path file() { return StartTest.internal("Database8Y.db"); }

    /** A date's midnight at the fixed offset that main takes at start. */
    private static long ticks(int year, int month, int day) {
        // The offset is taken at the current instant, in seconds. At UTC+7 it is 25200, so
        // midnight on 2 September 1999 becomes 17:00 UTC on 1 September.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        return LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.ofTotalSeconds(offset)).toInstant().toEpochMilli();
    }

    private static void write(String name, String... lines) throws Exception {
        Files.createDirectories(file().getParent());
        Files.write(StartTest.internal(name), Arrays.asList(lines));
    }

    private static ActivityController<database> open(ActivityController<main> m, boolean newData) {
        (newData ? m.get()._btnnewdata : m.get()._btnopenfile).getObject().performClick();
        return Device.follow(m, database.class);
    }

    private static List<String> rows(database db) {
        List<String> rows = new ArrayList<>();
        ListView list = db._lvopendatalist.getObject();
        // Reads adapter items rather than child views, so rows that are not laid out count too.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getItem(i).toString());
        return rows;
    }

    private static void longTap(database db, int position, int answer) {
        ListView list = db._lvopendatalist.getObject();
        // The click is queued before the tap so it finds the box the tap shows. The listener is
        // then called directly, with the position serving as both position and id.
        Device.answer(answer);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
    }

    /** Answers the next box once it shows, for a box that opens while an activity is being created. */
    private static void answerWhenShown(int button) {
        // Keeps the box that was latest before, then polls every 10 ms until a different box is
        // showing. The open-file box appears while the database activity is being created inside
        // open(), so the caller arms this first. Device.answer would instead click whatever box is
        // latest when it runs.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
                if (box != null && box != before && box.isShowing())
                    box.getButton(button).performClick();
                else
                    handler.postDelayed(this, 10);
            }
        });
    }

    /** The new-data job: types a name, picks a type, saves and answers the box. */
    private static database save(ActivityController<main> m, String name, int type) {
        ActivityController<database> d = open(m, true);
        d.get()._etnamedatalist.setText(name);
        d.get()._typedatalist.getObject().setSelection(type);
        // The idle lets the spinner's selection take effect before saving.
        Device.idle(100);
        Device.answer(AlertDialog.BUTTON_POSITIVE);
        d.get().findViewById(R.id.btnsavenewdata).performClick();
        assertEquals("\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e41\u0e25\u0e49\u0e27", Device.lastMessage());
        assertTrue(d.get().isFinishing());
        Device.back(d, m);
        // The finished activity is still returned, so tests can read its views after it closed.
        return d.get();
    }

    @Test
    public void newDataShowsMainsBirthDataAndAppendsThePersonToTheFile() throws Exception {
        // Main loads this profile at start, and new data copies its birth. The existing line stays
        // first and the new one is appended.
        write("8Yee.prf", "1985", "12", "31", "905", "0");
        write("Database8Y.db", SOMCHAI);
        ActivityController<main> m = Device.start();
        database db = save(m, "Malee", 3);
        assertEquals(View.VISIBLE, db._panelnewdata.getObject().getVisibility());
        // 2528 is 1985 plus 543.
        assertEquals("31 \u0e18.\u0e04. 2528", db._etbirthday.getText());
        assertEquals("9:05", db._etbirthtime.getText());
        assertEquals("\u0e1c\u0e39\u0e49\u0e2b\u0e0d\u0e34\u0e07", db._etsex.getText());
        assertEquals(Arrays.asList(SOMCHAI, MALEE), Files.readAllLines(file()));
    }

    @Test
    public void openFileListsThePeopleAndATapLoadsOneIntoMain() throws Exception {
        write("Database8Y.db", SOMCHAI, MALEE);
        ActivityController<main> m = Device.start();
        ActivityController<database> d = open(m, false);
        assertEquals(Arrays.asList("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32:Somchai Jai Dee 2 \u0e01.\u0e22. 2542 14:30 \u0e0a.",
                "\u0e04\u0e19\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01:Malee 31 \u0e18.\u0e04. 2528 9:05 \u0e0d."), rows(d.get()));
        // Tapping row 1 loads the second person into main and finishes the screen. Its sex field 0
        // puts main's spinner at position 0.
        shadowOf(d.get()._lvopendatalist.getObject()).performItemClick(1);
        assertTrue(d.get().isFinishing());
        Device.back(d, m);
        assertEquals("31 \u0e18.\u0e04. 2528  9:05 \u0e19.", m.get()._btninputdate.getText());
        assertEquals(0, m.get()._spnsex.getObject().getSelectedItemPosition());
    }

    @Test
    public void aLongTapDeletesThePersonOnYesOnlyAndQuitCloses() throws Exception {
        write("Database8Y.db", SOMCHAI, MALEE);
        ActivityController<main> m = Device.start();
        database db = open(m, false).get();
        // No leaves both the list and the file as they were. Yes removes row 0 from both,
        // rewriting the file with only the remaining line.
        longTap(db, 0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01?", Device.lastMessage());
        assertEquals(2, rows(db).size());
        assertEquals(Arrays.asList(SOMCHAI, MALEE), Files.readAllLines(file()));
        longTap(db, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, rows(db).size());
        assertTrue(rows(db).get(0).startsWith("\u0e04\u0e19\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01:Malee "));
        assertEquals(Arrays.asList(MALEE), Files.readAllLines(file()));
        db.findViewById(R.id.btnquitdatabasemain).performClick();
        assertTrue(db.isFinishing());
    }

    @Test
    public void eachSexAndANameWithSpacesComeBackAsSaved() throws Exception {
        write("8Yee.prf", "1999", "9", "2", "1430", "1");
        ActivityController<main> m = Device.start();
        // The row check below needs exactly one space between this padded name and the day.
        save(m, "  Somchai Jai Dee ", 2);
        m.get()._spnsex.getObject().setSelection(0);
        Device.idle(100);
        save(m, "Malee Sri Suk", 5);
        // Deleting the profile and starting again leaves main with no birth of its own, so date
        // and sex can come only from the tapped row.
        Files.delete(StartTest.internal("8Yee.prf"));
        m = Device.start();
        // Row 1 is loaded first and row 0 last, so main._sex changes between passes and a value
        // left from the earlier load cannot pass.
        for (int row : new int[] {1, 0}) {
            ActivityController<database> d = open(m, false);
            assertTrue(rows(d.get()).get(row).contains(row == 0 ? "Somchai Jai Dee 2 " : "Malee Sri Suk 2 "));
            shadowOf(d.get()._lvopendatalist.getObject()).performItemClick(row);
            Device.back(d, m);
            assertEquals("2 \u0e01.\u0e22. 2542  14:30 \u0e19.", m.get()._btninputdate.getText());
            assertEquals(1 - row, main._sex);
        }
    }

    @Test
    public void openFileWithNoDataFileSaysItIsEmptyAndCloses() throws Exception {
        ActivityController<main> m = Device.start();
        // Armed before open() because the empty-file box shows while the screen is being created.
        answerWhenShown(AlertDialog.BUTTON_POSITIVE);
        ActivityController<database> d = open(m, false);
        assertEquals("\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e27\u0e48\u0e32\u0e07\u0e40\u0e1b\u0e25\u0e48\u0e32", Device.lastMessage());
        assertTrue(d.get().isFinishing());
        // Answering the box must not create the data file.
        assertFalse(Files.exists(file()));
    }
}
