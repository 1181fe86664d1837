/*
 * Makes each test start from a fresh app process and stand in for the system and the user.
 * newProcess resets the modules' statics, launch and start build main and grant its permissions,
 * and idle advances the main looper clock. answer and menu act on boxes and menus, while follow
 * and back move between activities. A click that starts an activity must be followed by follow,
 * and a finished activity closed by back.
 */
package lorneto.yee8;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: the device, and the hands of a user, under Robolectric. */
final class Device {
    /**
     * newProcess reflects on these classes, so each must declare the four reset fields or
     * getDeclaredField throws.
     */
    static final Class<?>[] MODULES = {main.class, calenda.class, database.class, fly8yeenew.class, sn.class, pakee.class,
            screensetting.class};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new process: the modules start as on a fresh start, in the device's time zone, and the device has an android_id. */
    static void newProcess() throws Exception {
        // Clearing the instance fields and setting isFirst makes each module start as on its first
        // create.
        for (Class<?> module : MODULES) {
            set(module, "processBA", null);
            set(module, "mostCurrent", null);
            set(module, "previousOne", null);
            set(module, "isFirst", true);
        }
        set(main.class, "processGlobalsRun", false);
        BA.ended = false;
        // Milliseconds become hours as a double: 25200000 gives 7.0, and a half-hour zone gives a
        // .5 fraction.
        DateTime.SetTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
        Settings.Secure.putString(app().getContentResolver(), "android_id", "a1b2c3d4e5f60718");
    }

    private static void set(Class<?> module, String name, Object value) throws Exception {
        Field field = module.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idle(long milliseconds) {
        // Runs the tasks that fall due within the span and moves the looper clock on by it, so
        // timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Starts the app as its launcher does, and grants each permission when it is asked. */
    static ActivityController<main> launch() throws Exception {
        newProcess();
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        // Each round lets main make its next permission request and answers the latest one. The
        // first round needs a request to exist, since it is read at once.
        for (int i = 0; i < 3; i++) {
            idle(100);
            answerPermission(controller.get(), PackageManager.PERMISSION_GRANTED);
        }
        // Dropped so that later follow and started calls see only activities the test itself
        // caused.
        shadowOf(app()).clearNextStartedActivities();
        return controller;
    }

    /** Starts the app and lets the intro end. */
    static ActivityController<main> start() throws Exception {
        ActivityController<main> controller = launch();
        idle(10_000);
        return controller;
    }

    /** Answers the last permission request as the system does. */
    static void answerPermission(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // The "@android:requestPermissions:" who-string makes Activity route the result to
        // onRequestPermissionsResult. The results array has one entry, whatever the number of
        // names.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
    }

    /** Presses a button of the next message box, once it shows. */
    static void answer(int button) {
        // Runs when the looper next runs, on whichever box is latest then, so the box must be
        // showing by that time.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
    }

    static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Chooses the item of the activity's menu that has the given title. */
    static void menu(Activity activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        menu.findMenuItem(title).click();
    }

    /** Opens the activity that the given one started, as the system does: the starting one pauses. */
    static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> expected) {
        // Takes the next started intent and fails if it targets another class. It then pauses the
        // starter as the system would and builds the new activity from the same intent, so its
        // extras arrive.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        from.pause();
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle(1000);
        return controller;
    }

    /** Closes a finished activity, and the one below it comes back. */
    static void back(ActivityController<?> finished, ActivityController<?> below) {
        // Tears the finished activity down fully first, then resumes the lower one.
        finished.pause().stop().destroy();
        below.resume();
        idle(100);
    }
}
