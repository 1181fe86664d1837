/*
 * Robolectric checks of the screen settings file. The first test changes both spinners in
 * screensetting, saves, reads the two written lines, then restarts main to see the values reach
 * main's static fields and its layout. The second writes the file by hand and calls
 * screensettingcode._loadprefscreensetting directly to check how short or out-of-range content is
 * read.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Path settings() {
        // Both tests read and write this one file: its first line is a boolean and its second the
        // zoom percent.
        return Device.app().getFilesDir().toPath().resolve("LornetoTH/ScreenSetting.prf");
    }

    @Test
    public void theScreenSettingsAreSavedAndTakeEffectAtTheNextStart() throws Exception {
        ActivityController<main> main = Device.start();
        Device.menu(main.get(), "\u0e1b\u0e23\u0e31\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d");
        Device.idle(100);
        ActivityController<screensetting> settings = Device.follow(main, screensetting.class);
        screensetting screen = settings.get();
        assertEquals(1, screen._spnscreen.getObject().getSelectedItemPosition());
        assertEquals("Zoom = 100 %", screen._spnzoom.getObject().getSelectedItem());
        screen._spnscreen.getObject().setSelection(0);
        screen._spnzoom.getObject().setSelection(10);
        Device.idle(100);
        screen.findViewById(R.id.btnsave).performClick();
        assertTrue(screen.isFinishing());
        // Spinner index 0 is saved as false, and zoom index 10 is saved as 110.
        assertEquals(Arrays.asList("false", "110"), Files.readAllLines(settings()));
        Device.back(settings, main);

        int nextPageTop = main.get()._bmainnextpage.getTop();
        double scale = lorneto.yee8.main._mydip;
        // Ending the whole lifecycle makes Device.start build a new main, which must read the
        // saved file when it starts.
        main.get().finish();
        main.pause().stop().destroy();
        main = Device.start();
        assertFalse(lorneto.yee8.main._usingnote8);
        assertEquals(110, lorneto.yee8.main._screenzoom);
        // Worked example: a scale of 2.0 at 100 % becomes floor(220) / 100 = 2.2 at 110 %.
        assertEquals(Math.floor(scale * 110) / 100, lorneto.yee8.main._mydip, 1e-9);
        assertTrue(main.get()._bmainnextpage.getTop() < nextPageTop);
    }

    @Test
    public void theLoadRulesKeepTheZoomInRange() throws Exception {
        Device.start();
        Path file = settings();
        // A file with no zoom line falls back to both defaults, true and 100, and the file on disk
        // is left unchanged.
        Files.write(file, Arrays.asList("false"));
        screensettingcode._loadprefscreensetting(null);
        assertTrue(lorneto.yee8.main._usingnote8);
        assertEquals(100, lorneto.yee8.main._screenzoom);
        assertEquals(Arrays.asList("false"), Files.readAllLines(file));
        // Zooms above the range are clamped, so 140 reads as 125.
        Files.write(file, Arrays.asList("false", "140"));
        screensettingcode._loadprefscreensetting(null);
        assertEquals(125, lorneto.yee8.main._screenzoom);
        // Zooms below it are raised, so 90 reads as 100.
        Files.write(file, Arrays.asList("true", "90"));
        screensettingcode._loadprefscreensetting(null);
        assertEquals(100, lorneto.yee8.main._screenzoom);
    }
}
