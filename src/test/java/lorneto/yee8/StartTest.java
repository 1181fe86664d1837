/*
 * Robolectric checks of main's start. A normal first start must write both settings files with
 * their defaults and leave the main screen shown once the intro has finished. A start where the
 * storage permission is refused must end the activity before any settings file is written.
 * internal resolves names inside LornetoTH under the app's files directory.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Path internal(String name) {
        return Device.app().getFilesDir().toPath().resolve("LornetoTH").resolve(name);
    }

    @Test
    public void firstStartWritesDefaultsAndShowsTheMainScreenAfterTheIntro() throws Exception {
        main activity = Device.start().get();
        // Fresh defaults: five lines go into 8Yee.prf, and the screen file gets true with zoom
        // 100, the same values SettingsTest expects before any change.
        assertEquals(Arrays.asList("1970", "1", "1", "1200", "1"), Files.readAllLines(internal("8Yee.prf")));
        assertEquals(Arrays.asList("true", "100"), Files.readAllLines(internal("ScreenSetting.prf")));
        assertEquals("1 \u0e21.\u0e04. 2513  12:00 \u0e19.", activity._btninputdate.getText());
        assertEquals("\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19  \u0e23\u0e38\u0e48\u0e19 1.0", activity._labelversion.getText());
        assertTrue(main._introfinished);
        for (View button : new View[] {activity._btninputdate.getObject(), activity._btnnewdata.getObject(),
                activity._btnopenfile.getObject(), activity._bmainnextpage.getObject()})
            assertEquals(View.VISIBLE, button.getVisibility());
        // The intro panel is taken out of the layout, while the four main buttons stay visible.
        assertEquals(View.GONE, activity._pnintro.getObject().getVisibility());
    }

    @Test
    public void aRefusedPermissionEndsTheApp() throws Exception {
        Device.newProcess();
        // The permission request made at setup stays open until the test answers it below.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        Device.idle(100);
        assertEquals("android.permission.READ_EXTERNAL_STORAGE",
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        Device.answerPermission(controller.get(), PackageManager.PERMISSION_DENIED);
        // The long idle gives the app time to react to the refusal before the finishing check.
        Device.idle(10_000);
        assertTrue(controller.get().isFinishing());
        // A refusal ends the start before the default settings are written.
        assertFalse(Files.exists(internal("8Yee.prf")));
    }
}
