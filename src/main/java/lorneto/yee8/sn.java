/*
 * Registration screen: activity_create loads layout "SN" and shows the id from imei._readimei.
 * BtnOK_click stores what was typed in etcode through imei, asks imei._checkidpass, shows one of
 * two message boxes and finishes. The lifecycle plumbing follows the usual pattern: wait for the
 * first layout, then raise globals, activity_create and activity_resume through processBA, and
 * keep only one instance live by finishing a paused predecessor on the next create.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Registration: shows the device id that a code is asked for with, and takes the code.
 */
public class sn extends Activity implements B4AActivity {
    /**
     * Reset by each onCreate so the create events wait for that instance's first layout.
     */
    static boolean afterFirstLayout;
    /**
     * The instance the static subs write to and read from; cleared on pause.
     */
    public static sn mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    static boolean isFirst = true;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    /**
     * Empty wrappers from _globals that LoadLayout in activity_create binds to the layout's views
     * of the same names.
     */
    public LabelWrapper _lbdeviceid = null;
    public EditTextWrapper _etcode = null;
    public ButtonWrapper _btnok = null;

    /**
     * Checks every 5 ms for a laid-out width, then fixes the layout params and starts the create
     * path once.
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
        // One process BA for the life of the process; later creates only finish a paused older
        // instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.sn");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sn).");
                p.finish();
            }
        }
        // No activity BA is published and events stay paused until the layout is ready.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        // A create for an instance already replaced does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.sn");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // main's process globals come first, then this screen's globals, then activity_create,
        // which needs the wrappers made by globals.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (sn) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create events may pause or replace this instance; then the resume is not raised
        // here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sn) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return sn.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sn) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an unfinished instance is kept for the next create to finish.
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
        // The first resume comes before the layout and is raised by afterFirstLayout instead.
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
            sn current = mostCurrent;
            // Drops a resume for an instance that is no longer current.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sn) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Reflection on the package's main class; failures become unchecked exceptions.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Must run before the label is used, since it binds lbdeviceid to the layout's view.
        mostCurrent._activity.LoadLayout("SN", mostCurrent.activityBA);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19"));
        // Read again on every create and shown unchanged.
        mostCurrent._lbdeviceid.setText(BA.ObjectToCharSequence(imei._readimei(mostCurrent.activityBA)));
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Stores the code as it was entered and says whether the licence check accepts it. An accepted
     * code gives the full mode from the next start.
     */
    public static String _btnok_click() throws Exception {
        // The check is given no code, only activityBA, so the typed text is stored first; it stays
        // stored even when the check rejects it.
        imei._savepasswordcode(mostCurrent.activityBA, mostCurrent._etcode.getText());
        if (imei._checkidpass(mostCurrent.activityBA)) {
            // Both boxes share the same title and differ only in the message text.
            Common.Msgbox(BA.ObjectToCharSequence("\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22"),
                    BA.ObjectToCharSequence("\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19"), mostCurrent.activityBA);
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"),
                    BA.ObjectToCharSequence("\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19"), mostCurrent.activityBA);
        }
        // Finishes whatever the outcome, so another try means opening this screen again.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _globals() throws Exception {
        // Made before activity_create so LoadLayout has wrappers to fill.
        mostCurrent._lbdeviceid = new LabelWrapper();
        mostCurrent._etcode = new EditTextWrapper();
        mostCurrent._btnok = new ButtonWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // This screen keeps no process-wide state.
        return "";
    }
}
