/*
 * Lets the user mark stems and branches as wanted. It shows 22 image views, ten stems above twelve
 * branches, starting from fly8yeenew's current codes, and each tap adds or removes one code in
 * _selup or _seldn. Android lifecycle calls reach the B4A subs through processBA: onCreate waits
 * for the first layout, then afterFirstLayout raises globals, activity_create and activity_resume
 * in that order. Taps arrive as Element_click and BtnOK_click, named by the views' event prefixes.
 * Only BtnOK_click copies the edited codes back to fly8yeenew and sets main's flag, so leaving by
 * back keeps the old selection.
 */
package lorneto.yee8;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The important element: the user marks the wanted stems and branches for fly8yeenew.
 */
public class pakee extends Activity implements B4AActivity {
    /**
     * Set once WaitForLayout has seen a real width; onCreate clears it so every new instance waits
     * again before its create events run.
     */
    static boolean afterFirstLayout;
    /**
     * The instance that events and the static subs below act on; onCreate and onResume set it and
     * onPause clears it.
     */
    public static pakee mostCurrent;
    /**
     * A paused but unfinished instance; the next onCreate finishes it, so an older copy does not
     * live on beside a new one.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    static boolean isFirst = true;
    /**
     * Stem codes marked as wanted, joined end to end; _seldn holds the branch codes the same way.
     * Both are working copies filled from fly8yeenew in activity_create.
     */
    public static String _selup = "";
    public static String _seldn = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    public ButtonWrapper _btnok = null;

    /**
     * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
     * size and runs afterFirstLayout; it stops without action if no instance is current or the
     * layout was already handled.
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
        // processBA is built once per process and loads this class's sub table; later creates
        // reuse it and instead finish an older paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.pakee");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pakee).");
                p.finish();
            }
        }
        // Events stay paused and no activity BA is published until afterFirstLayout builds one.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; the stale one
        // then raises no events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.pakee");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // main's process globals are set up through reflection before this screen's globals and
        // create sub, because activity_create reads main's fields.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (pakee) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because activity_create may pause this instance or let another one become
        // current; resume is then left to that path.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pakee) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return pakee.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing to report when create never ran or another instance is current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pakee) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an unfinished instance is remembered, so a user-closed screen is not finished a
        // second time by the next create.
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
        // On the first resume activityBA is still null and afterFirstLayout raises activity_resume
        // itself, so only later resumes post a ResumeMessage.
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
            pakee current = mostCurrent;
            // A message posted for an instance that has since been paused or replaced is dropped.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pakee) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up main by the package name; any failure is rethrown unchecked and stops the
            // create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The ten stems stand in the first row and the twelve branches in the second; the tag of each
     * image is its number, the branches counted on from 11.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        // The time comes from main._ti as hhmm. For 1430, Floor(14.3) gives 14 and 1430 % 100
        // gives 30, padded to at least two digits, so the title shows 14:30. The year is main._ye
        // + 543.
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e40\u0e01\u0e34\u0e14 " + BA.NumberToString(main._da) + " "
                + b2a._namemonth(mostCurrent.activityBA, main._mo) + " " + BA.NumberToString(main._ye + 543) + "  \u0e40\u0e27\u0e25\u0e32 "
                + BA.NumberToString(Common.Floor(main._ti / 100.0)) + ":" + Common.NumberFormat(main._ti % 100, 2, 0) + " \u0e19."));
        // Working copies, so fly8yeenew's codes change only through BtnOK_click.
        _selup = fly8yeenew._goodrasiup;
        _seldn = fly8yeenew._goodrasidn;
        for (int _i = 1; _i <= 22; _i++) {
            ImageViewWrapper _element = new ImageViewWrapper();
            _element.Initialize(mostCurrent.activityBA, "Element");
            _element.setGravity(Gravity.FILL);
            _element.setTag(_i);
            _element.setColor(Colors.White);
            // Tags 1 to 10 load "<i>u.gif" and sit at (i - 1) * 10 % of the width, 10 % square, 20
            // dip from the top. One turns orange when _myinstr finds its code mycstr(i) in _selup.
            if (_i <= 10) {
                _element.setBitmap(Common.LoadBitmap(File.getDirAssets(), BA.NumberToString(_i) + "u.gif").getObject());
                if (fly8yeenew._myinstr(_selup, BA.ObjectToString(fly8yeenew._mycstr(_i)))) {
                    _element.setColor(Colors.RGB(255, 190, 0));
                }
                mostCurrent._activity.AddView(_element.getObject(), Common.PerXToCurrent((_i - 1) * 10.0f, mostCurrent.activityBA),
                        Common.DipToCurrent(20), Common.PerXToCurrent(10.0f, mostCurrent.activityBA), Common.PerXToCurrent(10.0f, mostCurrent.activityBA));
            } else {
                // Tags 11 to 22 load "<i-10>d.gif" and use code mycstr(i - 10). They form twelve
                // squares of 100/12 % each at 100 dip, so tag 13 starts at 2 * 8.33 = 16.67 % from
                // the left.
                _element.setBitmap(Common.LoadBitmap(File.getDirAssets(), BA.NumberToString(_i - 10) + "d.gif").getObject());
                if (fly8yeenew._myinstr(_seldn, BA.ObjectToString(fly8yeenew._mycstr(_i - 10)))) {
                    _element.setColor(Colors.RGB(255, 190, 0));
                }
                mostCurrent._activity.AddView(_element.getObject(), Common.PerXToCurrent((_i - 11) * 100.0f / 12, mostCurrent.activityBA),
                        Common.DipToCurrent(100), Common.PerXToCurrent(100.0f / 12, mostCurrent.activityBA), Common.PerXToCurrent(100.0f / 12, mostCurrent.activityBA));
            }
        }
        // The wrapper made in _globals gets the event prefix BtnOK here: 40 % wide, 30 % from the
        // left edge so it is centred, 160 dip down.
        mostCurrent._btnok.Initialize(mostCurrent.activityBA, "BtnOK");
        mostCurrent._btnok.setText(BA.ObjectToCharSequence("\u0e15\u0e01\u0e25\u0e07"));
        mostCurrent._activity.AddView(mostCurrent._btnok.getObject(), Common.PerXToCurrent(30.0f, mostCurrent.activityBA),
                Common.DipToCurrent(160), Common.PerXToCurrent(40.0f, mostCurrent.activityBA), Common.DipToCurrent(50));
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /** The marked codes become fly8yeenew's wanted elements, and main counts the element as found. */
    public static String _btnok_click() throws Exception {
        // The only write-back of the selection; closing the screen any other way leaves
        // fly8yeenew's codes as they were.
        fly8yeenew._goodrasiup = _selup;
        fly8yeenew._goodrasidn = _seldn;
        main._alreadyfindimportantelement = true;
        mostCurrent._activity.Finish();
        return "";
    }

    /** A tap marks the stem or branch as wanted, or unmarks it. */
    public static String _element_click() throws Exception {
        ImageViewWrapper _element = new ImageViewWrapper();
        // Sender is the tapped view, and its tag gives row and number: tag 14 is a branch and
        // toggles code mycstr(4) in _seldn.
        _element.setObject((ImageView) Common.Sender(mostCurrent.activityBA));
        int _i = (int) BA.ObjectToNumber(_element.getTag());
        if (_i <= 10) {
            _selup = _toggle(_selup, BA.ObjectToString(fly8yeenew._mycstr(_i)), _element);
        } else {
            _seldn = _toggle(_seldn, BA.ObjectToString(fly8yeenew._mycstr(_i - 10)), _element);
        }
        return "";
    }

    public static String _toggle(String _codes, String _code, ImageViewWrapper _element) throws Exception {
        // With codes A and B, a tap on B turns "A" into "AB" and colours the view; a second tap
        // removes every occurrence of B and turns it white again.
        if (_codes.contains(_code)) {
            _element.setColor(Colors.White);
            return _codes.replace(_code, "");
        }
        _element.setColor(Colors.RGB(255, 190, 0));
        return _codes + _code;
    }

    public static String _globals() throws Exception {
        // Each instance gets a fresh button before activity_create initialises and places it.
        mostCurrent._btnok = new ButtonWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Reset at process start; activity_create overwrites both from fly8yeenew anyway.
        _selup = "";
        _seldn = "";
        return "";
    }
}
