/*
 * Lets the user choose a normal or long screen and a zoom from 100 to 125 %. activity_create
 * copies main._usingnote8 and main._screenzoom into static working fields and selects the matching
 * spinner items, each item click rewrites one working field, and BtnSave_click hands both back to
 * main and saves them before finishing. The lifecycle plumbing waits for the first layout, then
 * raises globals, activity_create and activity_resume through processBA. Leaving by back discards
 * the choices, since only the save button writes to main.
 */
package lorneto.yee8;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Screen settings: the long-screen flag and the zoom (100..125 %), saved for the next start.
 */
public class screensetting extends Activity implements B4AActivity {
    /**
     * Cleared by onCreate and set by WaitForLayout once the layout has a width, so the create
     * events run once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * The instance whose spinners the static subs use; null while paused.
     */
    public static screensetting mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    static boolean isFirst = true;
    /**
     * Working copy of the long-screen choice; true exactly when spinner item 1 is selected.
     */
    public static boolean _usingnote8 = false;
    /**
     * Working zoom percent, 100 to 125 while the screen is open; 0 only before activity_create
     * copies main's value.
     */
    public static int _screenzoom = 0;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    /**
     * Empty wrappers from _globals that LoadLayout binds to the layout's spinners of the same
     * names.
     */
    public SpinnerWrapper _spnscreen = null;
    public SpinnerWrapper _spnzoom = null;

    /**
     * Retries every 5 ms until the first layout pass gives a width, then fixes the layout params
     * to that size and runs the create path once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is made the first time only; a later create finishes a paused older
        // instance instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.screensetting");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (screensetting).");
                p.finish();
            }
        }
        // Events stay paused until afterFirstLayout has an activity BA to give them.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        // A create whose instance was replaced before its layout finished does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.screensetting");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // main's process globals come first because activity_create reads main._usingnote8 and
        // main._screenzoom.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (screensetting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can pause or replace this instance, in which case no resume is raised
        // here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (screensetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return screensetting.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (screensetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not kept as previousOne, so the next create has nothing to
        // finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout there is no activity BA and afterFirstLayout raises the resume
        // itself.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            screensetting current = mostCurrent;
            // Skips resumes whose instance is no longer current.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (screensetting) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // A failure to reach main's initializer is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // The layout's designer script scales its views with the screen.
        mostCurrent._activity.LoadLayout("screensetting", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e1b\u0e23\u0e31\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d"));
        // Copied so the spinners start on the stored values and main stays unchanged until saved.
        _usingnote8 = main._usingnote8;
        _screenzoom = main._screenzoom;
        // The words main's System info uses: index 0 normal, index 1 long.
        mostCurrent._spnscreen.Add("\u0e02\u0e19\u0e32\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d \u0e1b\u0e01\u0e15\u0e34");
        mostCurrent._spnscreen.Add("\u0e02\u0e19\u0e32\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d \u0e22\u0e32\u0e27");
        // A long screen selects index 1, a normal one index 0.
        mostCurrent._spnscreen.setSelectedIndex(_usingnote8 ? 1 : 0);
        // Index i is the zoom 100 + i.
        for (int _i = 100; _i <= 125; _i++) {
            mostCurrent._spnzoom.Add("Zoom = " + BA.NumberToString(_i) + " %");
        }
        // Expects a zoom from 100 to 125: zoom 113 selects index 13, and the 26 items cover
        // indices 0 to 25.
        mostCurrent._spnzoom.setSelectedIndex(_screenzoom - 100);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /** Stores the choices in main and in ScreenSetting.prf; main scales by them from the next start. */
    public static String _btnsave_click() throws Exception {
        // main's fields are set before the save call, which is passed only activityBA.
        main._usingnote8 = _usingnote8;
        main._screenzoom = _screenzoom;
        screensettingcode._saveprefscreensetting(mostCurrent.activityBA);
        // Finishes only after saving, so the stored file and main agree when the screen closes.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _globals() throws Exception {
        // Fresh wrappers each time, made before activity_create's LoadLayout binds them.
        mostCurrent._spnscreen = new SpinnerWrapper();
        mostCurrent._spnzoom = new SpinnerWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Process-start defaults; activity_create replaces both from main.
        _usingnote8 = false;
        _screenzoom = 0;
        return "";
    }

    public static String _spnscreen_itemclick(int _position, Object _value) throws Exception {
        // Any position other than 1 counts as the normal screen.
        _usingnote8 = _position == 1;
        return "";
    }

    public static String _spnzoom_itemclick(int _position, Object _value) throws Exception {
        // Position 25 gives zoom 125.
        _screenzoom = _position + 100;
        return "";
    }
}
