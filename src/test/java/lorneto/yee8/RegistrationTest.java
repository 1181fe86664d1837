/*
 * Opens the registration screen through main's hidden intro entry and enters codes. Each code must
 * be refused, the code file must hold the entry reversed, and a new process must still start in
 * the limited version.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private static final String REFUSED = "\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07";

    /** Enters a code on the registration screen that main's hidden entry opens. */
    private static void register(ActivityController<main> main, String code) {
        // Works only after three label-1 clicks. The unlock lasts, so the second call needs no
        // more clicks.
        main.get()._introlabel2.getObject().performClick();
        ActivityController<sn> registration = Device.follow(main, sn.class);
        assertEquals("a1b2c3d4e5f60718", registration.get()._lbdeviceid.getText());
        registration.get()._etcode.getObject().setText(code);
        Device.answer(DialogInterface.BUTTON_POSITIVE);
        registration.get().findViewById(R.id.btnok).performClick();
        assertEquals(REFUSED, Device.lastMessage());
        assertTrue(registration.get().isFinishing());
        Device.back(registration, main);
    }

    @Test
    public void wrongAndEmptyCodesAreStoredReversedAndRefused() throws Exception {
        ActivityController<main> main = Device.launch();
        Device.idle(700);
        for (int i = 0; i < 3; i++)
            main.get()._introlabel1.getObject().performClick();
        Path code = Device.app().getFilesDir().toPath().resolve("LornetoTH/Code8Yee.ini");
        register(main, "");
        // An empty code stays empty, and "12345" is stored as "54321".
        assertEquals("", new String(Files.readAllBytes(code), "UTF-8"));
        register(main, "12345");
        assertEquals("54321", new String(Files.readAllBytes(code), "UTF-8"));

        main.get().finish();
        // Full teardown, then a new process, so the version label comes from a fresh start.
        main.pause().stop().destroy();
        main = Device.start();
        assertFalse(lorneto.yee8.main._fullversion);
        assertEquals("\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19  \u0e23\u0e38\u0e48\u0e19 1.0", main.get()._labelversion.getText());
    }
}
