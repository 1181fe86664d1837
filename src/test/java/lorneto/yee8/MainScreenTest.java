/*
 * Exercises main's menu items, intro labels, buttons and back key after Device.start or
 * Device.launch. Results are read from the title, view visibility, statics, the latest box and the
 * next started intent. The system-info count and the intro label clicks persist between actions,
 * so the registration tests depend on the order of clicks shown here.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String ABOUT = "\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21";
    private static final String SYSTEM_INFO = "\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e30\u0e1a\u0e1a";

    /**
     * Each call opens the box, closes it with a queued click and adds one to main._countclickinfo.
     */
    private static void systemInfo(main activity) {
        Device.menu(activity, SYSTEM_INFO);
        Device.answer(DialogInterface.BUTTON_POSITIVE);
        Device.idle(100);
    }

    private static String started() {
        Intent intent = shadowOf(Device.app()).getNextStartedActivity();
        // Pops the next started intent, or returns null when nothing was started since the last
        // pop.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aboutOpensCountsDownAndClosesItself() throws Exception {
        main activity = Device.start().get();
        Device.menu(activity, ABOUT);
        // The title counts down once a second: 9 after 1 s and 0 after 9.6 s. By 10.55 s the panel
        // has closed, the title has changed and the main buttons are back.
        Device.idle(1000);
        assertEquals(View.VISIBLE, activity._pnaboutus.getObject().getVisibility());
        assertEquals(View.GONE, activity._btninputdate.getObject().getVisibility());
        assertEquals(ABOUT + " : \u0e19\u0e31\u0e1a\u0e16\u0e2d\u0e22\u0e2b\u0e25\u0e31\u0e07 9", activity.getTitle().toString());
        Device.idle(8600);
        assertEquals(ABOUT + " : \u0e19\u0e31\u0e1a\u0e16\u0e2d\u0e22\u0e2b\u0e25\u0e31\u0e07 0", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity._pnaboutus.getObject().getVisibility());
        Device.idle(950);
        assertEquals("\u0e14\u0e32\u0e27 9 \u0e22\u0e38\u0e04", activity.getTitle().toString());
        assertEquals(View.GONE, activity._pnaboutus.getObject().getVisibility());
        assertEquals(View.VISIBLE, activity._btninputdate.getObject().getVisibility());
        assertEquals(View.VISIBLE, activity._bmainnextpage.getObject().getVisibility());
    }

    @Test
    public void systemInfoShowsModelAndScreen() throws Exception {
        main activity = Device.start().get();
        systemInfo(activity);
        // 720 by 1280 is the screen size the test environment reports.
        assertEquals("Model = " + Build.MODEL + "\nWidth = 720 , Height = 1280\n", Device.lastMessage());
        assertEquals("\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e48\u0e19 1.0",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(1, main._countclickinfo);
    }

    @Test
    public void moveDataCopiesOnlyTheFilesThatExist() throws Exception {
        main activity = Device.start().get();
        // Only the profile is placed outside. After the move it must be copied line for line,
        // ScreenSetting.prf is expected with two lines, and the other two files must not appear.
        Path external = Paths.get(Environment.getExternalStorageDirectory().getPath(), "LornetoTH");
        Files.createDirectories(external);
        Files.write(external.resolve("8Yee.prf"), Arrays.asList("1985", "8", "15", "1430", "0"));
        Device.menu(activity, "\u0e22\u0e49\u0e32\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e14\u0e34\u0e21");
        Device.answer(DialogInterface.BUTTON_POSITIVE);
        Device.idle(100);
        Path internal = Device.app().getFilesDir().toPath().resolve("LornetoTH");
        assertEquals(Arrays.asList("1985", "8", "15", "1430", "0"), Files.readAllLines(internal.resolve("8Yee.prf")));
        assertEquals(Arrays.asList("true", "100"), Files.readAllLines(internal.resolve("ScreenSetting.prf")));
        assertFalse(Files.exists(internal.resolve("Database8Y.db")));
        assertFalse(Files.exists(internal.resolve("Code8Yee.ini")));
    }

    @Test
    public void screenZoomOpensTheScreenSettings() throws Exception {
        main activity = Device.start().get();
        Device.menu(activity, "\u0e1b\u0e23\u0e31\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d");
        Device.idle(100);
        assertEquals(screensetting.class.getName(), started());
    }

    @Test
    public void choosingTheOtherSexClearsTheFoundElement() throws Exception {
        main activity = Device.start().get();
        // The sex spinner starts at 1, and the idle lets the selection callback set main._sex.
        assertEquals(1, activity._spnsex.getObject().getSelectedItemPosition());
        // Set by hand so the test can see the change of sex clear it.
        main._alreadyfindimportantelement = true;
        activity._spnsex.getObject().setSelection(0);
        Device.idle(100);
        assertEquals(0, main._sex);
        assertFalse(main._alreadyfindimportantelement);
        assertEquals(View.GONE, activity._btnfly8yeenew.getObject().getVisibility());
        assertEquals(View.VISIBLE, activity._bmainnextpage.getObject().getVisibility());
    }

    @Test
    public void theIntroButtonOpensTheBrowser() throws Exception {
        main activity = Device.start().get();
        activity._btntpl.getObject().performClick();
        Intent intent = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.fortune-site.example", intent.getDataString());
    }

    @Test
    public void backClosesMainInTheLimitedMode() throws Exception {
        main activity = Device.start().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Device.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void threeHiddenClicksInTheIntroOpenTheRegistration() throws Exception {
        // launch plus 700 ms leaves the intro showing, where the hidden labels respond; start
        // would idle the intro away.
        ActivityController<main> controller = Device.launch();
        Device.idle(700);
        main activity = controller.get();
        for (int i = 0; i < 2; i++)
            activity._introlabel1.getObject().performClick();
        activity._introlabel2.getObject().performClick();
        // Two clicks on label 1 are not enough. After the third, label 2 opens the registration
        // screen, sn.
        assertNull(started());
        activity._introlabel1.getObject().performClick();
        activity._introlabel2.getObject().performClick();
        assertEquals(sn.class.getName(), started());
    }

    @Test
    public void aLongClickOnTheLogoOpensTheRegistrationAfterFourSystemInfos() throws Exception {
        main activity = Device.start().get();
        // After three system infos and the about panel, the logo's long click still does nothing.
        // After a fourth it opens sn and hides the panel.
        for (int i = 0; i < 3; i++)
            systemInfo(activity);
        Device.menu(activity, ABOUT);
        Device.idle(1000);
        View logo = activity.findViewById(R.id.logoschool);
        logo.performLongClick();
        assertNull(started());
        systemInfo(activity);
        logo.performLongClick();
        assertEquals(sn.class.getName(), started());
        assertEquals(View.GONE, activity._pnaboutus.getObject().getVisibility());
    }
}
