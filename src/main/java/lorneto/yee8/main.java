/*
 * Runs the start screen of the app as an Android activity. onCreate builds the process-wide
 * processBA once, and WaitForLayout then waits until the layout has a width before
 * afterFirstLayout raises, in order, the globals, activity_create and activity_resume events,
 * which are handled by the static methods with matching names such as _activity_create. The create
 * sequence asks for three permissions in turn, loads the stored values from 8Yee.prf, scales every
 * view with _firstcheckandsetupdip and _autochangedip, and starts an intro made of chained
 * animations whose end events start the next step. Static fields such as _ye, _mo, _da, _ti, _sex,
 * _fullversion and _parameter2database are shared with the package's other activities. mostCurrent
 * points at the live instance, and the static handlers read their views through it.
 */
package lorneto.yee8;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Besides the Android callbacks, it implements B4AActivity so that menu items can be queued
 * through addMenuItem. Views live on the instance while most other state is static, and the static
 * handlers reach the views through mostCurrent, so those handlers require a current instance.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Reset to false by each onCreate and set to true by WaitForLayout just before it calls
     * afterFirstLayout; since WaitForLayout does nothing while this is true, afterFirstLayout runs
     * at most once per onCreate even if the wait is posted more than once.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Set in onCreate and onResume and cleared in onPause of the current instance; ResumeMessage,
     * WaitForLayout and every static handler use it to find the instance whose views they change.
     */
    public static main mostCurrent;
    /**
     * Weak link to an instance that paused without finishing; a later onCreate that finds
     * processBA already built finishes that instance if it is not itself, and onDestroy clears the
     * link.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built once by the first onCreate of the process and reused by every later instance; hooks,
     * named events and the permission WaitFor all go through it.
     */
    public static BA processBA;
    /**
     * True only until the first activity_create of the process has been raised; its value is
     * passed on as the firsttime argument of the create sequence and also decides whether the
     * SHELL event is raised.
     */
    static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals; it is static, so it survives activity recreation and
     * resets only with the process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * _ye, _mo, _da, _ti and _sex are read from and written to 8Yee.prf in that order; the create
     * sequence and _loadpref clamp _ye to at least 1900.
     */
    public static int _ye = 0;
    public static int _mo = 0;
    public static int _da = 0;
    /**
     * Shown on _btninputdate as hundreds and remainder, so a stored 1230 reads as 12:30 and 905 as
     * 9:05; it is only clamped at zero from below.
     */
    public static int _ti = 0;
    /**
     * Holds 0 or 1, the same numbers as the two spinner entries; _loadpref turns any other stored
     * number into 1.
     */
    public static int _sex = 0;
    /**
     * Set to 1 by _btnopenfile_click and to 3 by _btnnewdata_click right before the activity named
     * DataBase starts.
     */
    public static int _parameter2database = 0;
    public static int _panelmizedelay = 0;
    /**
     * Scale factor that _autochangedip multiplies into each view's position and size and that
     * _fline uses as the stroke width; _firstcheckandsetupdip derives it from the screen width,
     * the aspect ratio and _screenzoom.
     */
    public static double _mydip = 0.0;
    /**
     * Second scale derived with _mydip from width / 500, adjusted by the same ratio and zoom
     * steps; in this class it is only shown in the info messages.
     */
    public static double _rtdip = 0.0;
    /**
     * Amount added to each text size by _autochangedip and _adjustintro, in the same units
     * getTextSize returns; spinners get 16 plus this value instead.
     */
    public static int _fontsizeinc = 0;
    /**
     * Cleared on the first create and whenever the spinner selects a different value; in full
     * mode, resume shows _btnfly8yeenew and _btnpakee in place of _bmainnextpage only while it is
     * true.
     */
    public static boolean _alreadyfindimportantelement = false;
    /**
     * Set by the create sequence from imei._checkidpass, which also picks _dividedelaytime;
     * _activity_resume can set it back to false but never to true.
     */
    public static boolean _fullversion = false;
    /**
     * When true, create moves _bmainnextpage down to 86% of the screen height and system info
     * picks the other of its two screen texts.
     */
    public static boolean _usingnote8 = false;
    /**
     * Percentage applied as the last step of _firstcheckandsetupdip; 100 leaves both scales as
     * computed.
     */
    public static int _screenzoom = 0;
    /**
     * Set true when the intro timer fires; until then _activity_resume only adds menu items and
     * refreshes nothing, and the confirmed back-key exit sets it false again.
     */
    public static boolean _introfinished = false;
    /**
     * RuntimePermissions object made in _process_globals; the create sequence calls
     * CheckAndRequest on it three times.
     */
    public static RuntimePermissions _rp = null;
    public static float _androidversionrunning = 0.0F;
    /**
     * Built in the create sequence from the application version name, with "p" appended when
     * imei._checkidpass returns true; shown on _labelversion and in the system-info title.
     */
    public static String _prgversion = "";
    public static int _startx = 0;
    public static int _starty = 0;
    /**
     * Set false before the activity named DataBase is started from either of the two data buttons.
     */
    public static boolean _returnresult = false;
    /**
     * Divisor for every intro animation and timer duration: 3 in limited mode and 9 in full mode,
     * so an 1800 ms step takes 600 ms or 200 ms. _globals resets it to 0 and the create sequence
     * sets it before the intro starts.
     */
    public static double _dividedelaytime = 0.0;
    /**
     * Raised by each tap on _introlabel1 and each system-info dialog and reset by _globals; at 3
     * or more a tap on _introlabel2 opens the activity named SN, and at 4 or more the long click
     * in limited mode does the same.
     */
    public static int _countclickinfo = 0;
    /**
     * Wrapper around this activity, created in afterFirstLayout; onPause uses its null value to
     * tell that the activity was never fully created.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance BA made in afterFirstLayout; it stays null until the first layout, which is
     * what onResume checks before posting a ResumeMessage.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; items are appended in call order.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress handler exists, looked up on the first key press of this
     * instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Full-screen white panel added and loaded with the AboutUS layout during create; its tag
     * holds the countdown number read by _timercloseaboutus_tick.
     */
    public PanelWrapper _pnaboutus = null;
    /**
     * Fires every 950 ms while the about panel is shown, counting down through the panel's tag.
     */
    public Timer _timercloseaboutus = null;
    public LabelWrapper _lbaboutus2 = null;
    public ButtonWrapper _btninputdate = null;
    public ButtonWrapper _btnfly8yeenew = null;
    public ButtonWrapper _btnpakee = null;
    public ButtonWrapper _bmainnextpage = null;
    public SpinnerWrapper _spnsex = null;
    public LabelWrapper _labelversion = null;
    /**
     * Full-screen intro panel added on top of everything during create and hidden by
     * _introstop_tick.
     */
    public PanelWrapper _pnintro = null;
    /**
     * One-shot timer started when the last intro animation ends; its tick fades out the intro
     * panel.
     */
    public Timer _timerintro = null;
    public LabelWrapper _introlabel1 = null;
    public LabelWrapper _introlabel3 = null;
    public LabelWrapper _introlabel4 = null;
    public LabelWrapper _introlabel5 = null;
    public LabelWrapper _introlabel20 = null;
    /**
     * A panel despite its name; it fades in second in the intro, and a tap on it can open the
     * activity named SN.
     */
    public PanelWrapper _introlabel2 = null;
    public ButtonWrapper _btntpl = null;
    public ButtonWrapper _btnnewdata = null;
    public ButtonWrapper _btnopenfile = null;
    /**
     * Canvas over a mutable 50 by 50 dip bitmap; _getviewscolor paints view backgrounds into it to
     * read back a colour.
     */
    public CanvasWrapper _cvs = null;
    public imei _imei = null;
    public sn _sn = null;
    public calenda _calenda = null;
    public b2a _b2a = null;
    public database _database = null;
    public pakee _pakee = null;
    public fly8yeenew _fly8yeenew = null;
    public screensetting _screensetting = null;
    public screensettingcode _screensettingcode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the hooks and WaitForLayout see this instance as the current one.
        mostCurrent = this;
        // Only the first instance of the process builds processBA; a later instance reuses it and
        // instead finishes the older instance recorded in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.main");
            processBA.loadHtSubs(getClass());
            // The display density is set once, along with processBA, and used by the layout code
            // from then on.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Marked paused until afterFirstLayout raises activity_resume for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Dropped so that no activity BA from an older instance is used before afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // startFromActivity receives the same waitForLayout runnable; when it returns true the
        // wait is also posted here with a 5 ms delay, and a second run of WaitForLayout does
        // nothing once afterFirstLayout is true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Skipped when a newer instance became current while this one waited for its layout.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the view id counter for the views that this instance will create.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in shell mode: SHELL is raised on the first run of the process, CREATE passes
            // the new objects over, and the activity wrapper is then rebuilt for that mode.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "lorneto.yee8.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run once per process, while _globals runs on every creation and
            // gives mostCurrent fresh view wrappers, so both must finish before activity_create
            // uses those fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared right after the first activity_create, so a recreated activity gets false as
            // its firsttime argument.
            isFirst = false;
            // Checked again because the create handler has just run; activity_resume is raised
            // only if this instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and higher, invalidateOptionsMenu is called through reflection, so
                // onCreateOptionsMenu runs again and picks up the items that activity_resume has
                // just added.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 on, the back key is reported as consumed at once and handled later from
            // BA.handler; the keypress handler then decides, and runDirectly finishes the activity
            // if it returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                // Other keys are handled straight away; when the handler does not consume them
                // they fall through to the default Android handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result counts as consumed just like true. When _activity_keypress returns
            // false for the back key, as it does in limited mode, this activity is finished here.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily, so an activity that never adds items keeps it null and shows no menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; any failure is printed and the menu is
            // still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the building of the menu below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false here means no menu is shown when no item was added.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
                        // go into the action bar when it has room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The click event is the lower-cased event name plus _click, so the item added as
            // MenuAboutUS raises menuaboutus_click and reaches _menuaboutus_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button enabled in onCreateOptionsMenu comes in here as android.R.id.home and is
        // raised as activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored, and true is returned so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists; this class defines none.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the sender of the click event.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        // Class object that other code passes to Common.StartActivity to open this activity, as
        // done here with pakee.getObject().
        return main.class;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown: the hook first, then a cached existence check, and a null or
        // true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls and the onnewintent hook see it rather
        // than the one that started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A stale instance, or one paused before afterFirstLayout built _activity, returns without
        // raising activity_pause.
        if (_activity == null || this != mostCurrent)
            return;
        // Open message boxes are closed before the pause is reported.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed argument; _activity_pause ignores it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that a pending ResumeMessage and the static handlers no longer treat this
        // instance as current.
        mostCurrent = null;
        // Kept only when not finishing, so the next onCreate can finish this instance if another
        // one is created.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so a destroyed instance is not finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becoming current happens before the resume event, which ResumeMessage checks again when
        // it runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
            // Posted rather than raised here, so activity_resume runs after onResume returns and
            // only if this instance is still current then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds only a weak reference, so a pending message keeps no finished activity alive; it does
     * nothing if mostCurrent is null or is another instance when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            main current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA receives the full result, while the hook gets only the request and result
        // codes, without the Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises globals, handled by _globals, which resets the per-activity fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with a flag that is true
        // when the grant result is 0 (PackageManager.PERMISSION_GRANTED); for a single refused
        // request the flag is false. The loop reads grantResults by the index of permissions, so
        // the two arrays must be the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static boolean isAnyActivityVisible() {
        // True when main or any of the six other listed classes has a non-null mostCurrent; the
        // non-short-circuit | reads every class.
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (sn.mostCurrent != null);
        vis = vis | (calenda.mostCurrent != null);
        vis = vis | (database.mostCurrent != null);
        vis = vis | (pakee.mostCurrent != null);
        vis = vis | (fly8yeenew.mostCurrent != null);
        vis = vis | (screensetting.mostCurrent != null);
        return vis;
    }

    public static String _aboutusstop() throws Exception {
        // Stops the countdown first so no further tick arrives; the title is then set back to its
        // fixed text.
        mostCurrent._timercloseaboutus.setEnabled(false);
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e14\u0e32\u0e27 9 \u0e22\u0e38\u0e04"));
        AnimationWrapper _aa = new AnimationWrapper();
        // Fade from fully visible to invisible over 1500 ms with no repeat; the panel is hidden
        // and the four main buttons are shown again right after the animation is started.
        _aa.InitializeAlpha(mostCurrent.activityBA, "", 1.0F, 0.0F);
        _aa.setDuration(1500L);
        _aa.setRepeatCount(0);
        _aa.Start(mostCurrent._pnaboutus.getObject());
        mostCurrent._pnaboutus.setVisible(false);
        mostCurrent._btninputdate.setVisible(true);
        mostCurrent._bmainnextpage.setVisible(true);
        mostCurrent._btnnewdata.setVisible(true);
        mostCurrent._btnopenfile.setVisible(true);
        return "";
    }

    public static void _activity_create(boolean _firsttime) throws Exception {
        // Passes a null parent; the sequence reaches everything through main's static fields and
        // mostCurrent, runs until its first WaitFor and continues when a permission result
        // arrives.
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the create steps: each case is a step, continue moves on to the new state
     * at once, break after a WaitFor leaves resume until the awaited event calls resume again, and
     * state -1 ends it.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        String _permission = "";
        /**
         * The granted flag of the most recent permission result, stored by the result cases 66, 67
         * and 68.
         */
        boolean _result = false;
        CanvasWrapper.BitmapWrapper _bmp = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // The first of three requests made one after another: read storage, write
                        // storage, then phone state; each result lands in case 66, 67 or 68, which
                        // stores it and moves on to that request's check.
                        main._rp.CheckAndRequest(main.processBA, "android.permission.READ_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 66;
                        break;
                    case 1:
                        state = 4;
                        // A refused request goes to state 3, which calls Common.ExitApplication;
                        // either path then continues with state 4.
                        if (!_result) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.ExitApplication();
                        continue;
                    case 4:
                        state = 5;
                        main._rp.CheckAndRequest(main.processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 67;
                        break;
                    case 5:
                        state = 8;
                        if (!_result) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        Common.ExitApplication();
                        continue;
                    case 8:
                        state = 9;
                        main._rp.CheckAndRequest(main.processBA, "android.permission.READ_PHONE_STATE");
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 68;
                        break;
                    case 9:
                        state = 12;
                        if (!_result) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        Common.ExitApplication();
                        continue;
                    case 12:
                        state = 13;
                        // Stored for the system-info message.
                        main._androidversionrunning = imei._osversionrunning(main.mostCurrent.activityBA);
                        continue;
                    case 13:
                        state = 16;
                        // Only the first creation of the process clears
                        // _alreadyfindimportantelement and loads the screen settings through
                        // screensettingcode.
                        if (_firsttime) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        main._alreadyfindimportantelement = false;
                        screensettingcode._loadprefscreensetting(main.mostCurrent.activityBA);
                        continue;
                    case 16:
                        state = 23;
                        // The version string gets a trailing "p" when imei._checkidpass returns
                        // true, so version name 2.1 becomes 2.1p.
                        if (imei._checkidpass(main.mostCurrent.activityBA)) {
                            state = 18;
                        } else {
                            state = 20;
                        }
                        continue;
                    case 18:
                        state = 23;
                        main._prgversion = B4AApplication.getVersionName() + "p";
                        continue;
                    case 20:
                        state = 23;
                        main._prgversion = B4AApplication.getVersionName();
                        continue;
                    case 23:
                        state = 24;
                        // Sets the time zone to the current offset of the device.
                        DateTime.SetTimeZone(DateTime.GetTimeZoneOffsetAt(DateTime.getNow()));
                        continue;
                    case 24:
                        state = 29;
                        // The clamps in states 24 to 44 run before _loadpref; on the first
                        // creation the values are still 0 from _process_globals, so they become
                        // 1900, 1, 1 and 0 until _loadpref overwrites them.
                        if (main._ye < 1900) {
                            state = 26;
                        }
                        continue;
                    case 26:
                        state = 29;
                        main._ye = 1900;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 35;
                        if (main._mo <= 0 || main._mo > 12) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 35;
                        main._mo = 1;
                        continue;
                    case 35:
                        state = 36;
                        continue;
                    case 36:
                        state = 41;
                        if (main._da <= 0 || main._da > 31) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 41;
                        main._da = 1;
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 47;
                        if (main._ti < 0) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 47;
                        main._ti = 0;
                        continue;
                    case 47:
                        state = 48;
                        // The Main layout is loaded before the scale is computed, and
                        // _firstcheckandsetupdip has to set _mydip before _autochangedip uses it
                        // in state 53.
                        main.mostCurrent._activity.LoadLayout("Main", main.mostCurrent.activityBA);
                        main._firstcheckandsetupdip();
                        continue;
                    case 48:
                        state = 53;
                        // Limited mode uses divisor 3 and full mode 9, so the whole intro runs
                        // three times faster in full mode.
                        if (!imei._checkidpass(main.mostCurrent.activityBA)) {
                            state = 50;
                        } else {
                            state = 52;
                        }
                        continue;
                    case 50:
                        state = 53;
                        main._fullversion = false;
                        main._dividedelaytime = 3.0;
                        continue;
                    case 52:
                        state = 53;
                        main._fullversion = true;
                        main._dividedelaytime = 9.0;
                        continue;
                    case 53:
                        state = 54;
                        // The about panel is added full screen and hidden before _autochangedip
                        // runs, so it is scaled together with the Main layout; the intro panel is
                        // added later and is laid out by _adjustintro instead.
                        main.mostCurrent._pnaboutus.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._activity.AddView(main.mostCurrent._pnaboutus.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._pnaboutus.setColor(Colors.White);
                        main.mostCurrent._pnaboutus.LoadLayout("AboutUS", main.mostCurrent.activityBA);
                        main.mostCurrent._pnaboutus.setVisible(false);
                        main._autochangedip();
                        main.mostCurrent._labelversion.setText(BA.ObjectToCharSequence(
                                "\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19  \u0e23\u0e38\u0e48\u0e19 " + main._prgversion));
                        // The two spinner entries sit at index 0 and 1, the same values that _sex
                        // stores.
                        main.mostCurrent._spnsex.Clear();
                        main.mostCurrent._spnsex.Add("\u00bb  \u0e2b\u0e0d\u0e34\u0e07");
                        main.mostCurrent._spnsex.Add("\u00bb  \u0e0a\u0e32\u0e22");
                        // _loadpref must run before the button text is built. With the defaults 1,
                        // 1, 1970 and 1200 the text holds 1, the name for month 1 from
                        // b2a._namemonth, 2513 (1970 + 543) and 12:00, since 1200 / 100 is 12 and
                        // 1200 % 100 formats as 00.
                        main._loadpref();
                        main.mostCurrent._btninputdate.setText(BA.ObjectToCharSequence(BA.NumberToString(main._da) + " "
                                + b2a._namemonth(main.mostCurrent.activityBA, main._mo) + " "
                                + BA.NumberToString(main._ye + 543) + "  "
                                + BA.NumberToString(Common.Floor(main._ti / 100.0)) + ":"
                                + Common.NumberFormat(main._ti % 100, 2, 0) + " \u0e19."));
                        // The 50 dip bitmap backs _cvs, which _getviewscolor samples at 10 dip, so
                        // it must exist before the colour calls below.
                        _bmp = new CanvasWrapper.BitmapWrapper();
                        _bmp.InitializeMutable(Common.DipToCurrent(50), Common.DipToCurrent(50));
                        main.mostCurrent._cvs.Initialize2(_bmp.getObject());
                        // _btninputdate is set to light gray, and its background colour, read back
                        // by _getviewscolor, is then given to the spinner and to three other
                        // buttons so they share that colour.
                        main.mostCurrent._btninputdate.setColor(Colors.LightGray);
                        main.mostCurrent._spnsex.setColor(main._getviewscolor(AbsObjectWrapper
                                .ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._btninputdate.getObject())));
                        main.mostCurrent._btnfly8yeenew.setColor(main._getviewscolor(AbsObjectWrapper
                                .ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._btninputdate.getObject())));
                        main.mostCurrent._bmainnextpage.setColor(main._getviewscolor(AbsObjectWrapper
                                .ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._btninputdate.getObject())));
                        main.mostCurrent._btnpakee.setColor(main._getviewscolor(AbsObjectWrapper
                                .ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._btninputdate.getObject())));
                        continue;
                    case 54:
                        state = 59;
                        // The spinner selection follows the loaded _sex.
                        if (main._sex == 0) {
                            state = 56;
                        } else {
                            state = 58;
                        }
                        continue;
                    case 56:
                        state = 59;
                        main.mostCurrent._spnsex.setSelectedIndex(0);
                        continue;
                    case 58:
                        state = 59;
                        main.mostCurrent._spnsex.setSelectedIndex(1);
                        continue;
                    case 59:
                        state = 60;
                        // The intro panel is added last and brought to front so it covers the
                        // layout until _introstop_tick hides it; _startintro then starts the chain
                        // of animations.
                        main.mostCurrent._activity.setColor(Colors.RGB(252, 252, 252));
                        main._introfinished = false;
                        main.mostCurrent._pnintro.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._pnintro.setVisible(true);
                        main.mostCurrent._activity.AddView(main.mostCurrent._pnintro.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._pnintro.LoadLayout("Intro", main.mostCurrent.activityBA);
                        main.mostCurrent._pnintro.BringToFront();
                        main._adjustintro();
                        main._startintro();
                        continue;
                    case 60:
                        state = 65;
                        // Only when _usingnote8 is set does _bmainnextpage move down to 86% of the
                        // screen height.
                        if (main._usingnote8) {
                            state = 62;
                        }
                        continue;
                    case 62:
                        state = 65;
                        main.mostCurrent._bmainnextpage.setTop(Common.PerYToCurrent(86.0F, main.mostCurrent.activityBA));
                        continue;
                    case 65:
                        state = -1;
                        continue;
                    // results of the permission requests
                    case 66:
                        // result[0] is the permission name and result[1] the granted flag, as
                        // raised by onRequestPermissionsResult.
                        state = 1;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 67:
                        state = 5;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 68:
                        state = 9;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    // Unknown states loop without changing state.
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Has no body; the permission results are consumed by the WaitFor calls in the create
     * sequence.
     */
    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Only the back key in full mode asks for confirmation; in limited mode, or for any other
        // key, false is returned, which lets runDirectly finish the activity on back.
        if (_fullversion) {
            if (_keycode == KeyEvent.KEYCODE_BACK) {
                int answer = Common.Msgbox2(BA.ObjectToCharSequence("\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21 ?"),
                        BA.ObjectToCharSequence("\u0e04\u0e33\u0e40\u0e15\u0e37\u0e2d\u0e19"), "\u0e2d\u0e2d\u0e01", "",
                        "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01", (Bitmap) Common.Null, mostCurrent.activityBA);
                // -1 is the positive button
                if (answer != -1) {
                    // Any other answer keeps the activity open by reporting the key as consumed.
                    return true;
                }
                // Saving comes before finishing, so the next _loadpref reads the values the user
                // left.
                _savepref();
                _introfinished = false;
                mostCurrent._activity.Finish();
                Common.ExitApplication();
            }
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // These four items are added on every resume; since _activity_create also runs before the
        // first resume, their order here is the menu order.
        mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21"), "MenuAboutUS");
        mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e30\u0e1a\u0e1a"), "MenuSystemInfo");
        mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0e1b\u0e23\u0e31\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d"), "MenuScreenZoom");
        mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0e22\u0e49\u0e32\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e14\u0e34\u0e21"), "MenuMoveData");
        // Before the intro has finished, nothing below runs, so the values loaded in create stay
        // on screen.
        if (_introfinished) {
            // Resume can only lower _fullversion; it is never raised back to true here.
            if (!imei._checkidpass(mostCurrent.activityBA)) {
                _fullversion = false;
            }
            // Same text as the create sequence builds, rebuilt from the static values so changes
            // made elsewhere show up on return.
            mostCurrent._btninputdate.setText(BA.ObjectToCharSequence(BA.NumberToString(_da) + " "
                    + b2a._namemonth(mostCurrent.activityBA, _mo) + " "
                    + BA.NumberToString(_ye + 543) + "  " + BA.NumberToString(Common.Floor(_ti / 100.0)) + ":"
                    + Common.NumberFormat(_ti % 100, 2, 0) + " \u0e19."));
            if (_sex == 0) {
                mostCurrent._spnsex.setSelectedIndex(0);
            } else {
                mostCurrent._spnsex.setSelectedIndex(1);
            }
            // _introfinished is already true on this path, so only _fullversion decides the text
            // and which buttons are visible.
            if (_fullversion && _introfinished) {
                mostCurrent._bmainnextpage.setText(BA.ObjectToCharSequence("\u0e14\u0e39\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e31\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e4c\u0e02\u0e2d\u0e07\u0e14\u0e27\u0e07"));
                // Once _alreadyfindimportantelement is set, the two follow-up buttons replace
                // _bmainnextpage.
                if (_alreadyfindimportantelement) {
                    mostCurrent._btnfly8yeenew.setVisible(true);
                    mostCurrent._btnpakee.setVisible(true);
                    mostCurrent._bmainnextpage.setVisible(false);
                } else {
                    mostCurrent._btnfly8yeenew.setVisible(false);
                    mostCurrent._btnpakee.setVisible(false);
                    mostCurrent._bmainnextpage.setVisible(true);
                }
            } else {
                mostCurrent._bmainnextpage.setText(BA.ObjectToCharSequence("\u0e1c\u0e39\u0e01\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19"));
            }
        }
        return "";
    }

    public static String _adjustintro() throws Exception {
        // _dd is half of 1% plus 46% of the width, the left edge of the right-hand column; on a
        // 1000 px wide screen that is 10 / 2 + 460 = 465.
        int _dd = (int) (Common.PerXToCurrent(1.0F, mostCurrent.activityBA) / 2.0
                + Common.PerXToCurrent(46.0F, mostCurrent.activityBA));
        mostCurrent._pnintro.SetLayout(0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._introlabel1.SetLayout(0, Common.PerYToCurrent(6.0F, mostCurrent.activityBA), _dd,
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA));
        mostCurrent._introlabel2.SetLayout(0, Common.PerYToCurrent(17.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._introlabel20.SetLayout(_dd, Common.DipToCurrent(1),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._introlabel5.SetLayout(_dd, Common.PerYToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        mostCurrent._introlabel3.SetLayout(_dd, Common.PerYToCurrent(73.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._introlabel4.SetLayout(_dd, Common.PerYToCurrent(78.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA), Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        // Both the width and the height of _btntpl are fractions of the screen height.
        mostCurrent._btntpl.SetLayout(_dd, Common.PerYToCurrent(77.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(27.0F, mostCurrent.activityBA), Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
        // The intro views were added after _autochangedip ran, so their text sizes are raised here
        // by _fontsizeinc instead.
        mostCurrent._introlabel1.setTextSize(mostCurrent._introlabel1.getTextSize() + _fontsizeinc);
        mostCurrent._introlabel20.setTextSize(mostCurrent._introlabel20.getTextSize() + _fontsizeinc);
        mostCurrent._introlabel5.setTextSize(mostCurrent._introlabel5.getTextSize() + _fontsizeinc);
        mostCurrent._introlabel3.setTextSize(mostCurrent._introlabel3.getTextSize() + _fontsizeinc);
        mostCurrent._introlabel4.setTextSize(mostCurrent._introlabel4.getTextSize() + _fontsizeinc);
        mostCurrent._btntpl.setTextSize(mostCurrent._btntpl.getTextSize() + _fontsizeinc);
        return "";
    }

    public static String _animationendd_animationend() throws Exception {
        AnimationWrapper _aa = new AnimationWrapper();
        // Fades _introlabel5 in over 1800 / _dividedelaytime ms, and its end event BtnTplBlink
        // starts _btntplblink_animationend.
        _aa.InitializeAlpha(mostCurrent.activityBA, "BtnTplBlink", 0.0F, 1.0F);
        _aa.setDuration((long) (1800.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        mostCurrent._introlabel5.setVisible(true);
        _aa.Start(mostCurrent._introlabel5.getObject());
        return "";
    }

    public static String _animationendu_animationend() throws Exception {
        // A translate animation moves only the drawing, not the view, so once it ends the tops are
        // moved up by the same 25% of the height; a label at 73% ends at 48%.
        mostCurrent._introlabel3.setTop(mostCurrent._introlabel3.getTop() - Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        mostCurrent._introlabel4.setTop(mostCurrent._introlabel4.getTop() - Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        return "";
    }

    public static String _autochangedip() throws Exception {
        // scales every view of the activity and of its panels by mydip and enlarges their text
        int limit1 = mostCurrent._activity.getNumberOfViews() - 1;
        // Walks the activity's direct children and, inside any ViewGroup, one level deeper; deeper
        // views keep their size. Each value is multiplied by _mydip and truncated, so with _mydip
        // 1.5 a view at left 20 and width 100 moves to 30 with width 150.
        for (int _j1 = 0; _j1 <= limit1; _j1++) {
            new ConcreteViewWrapper();
            PanelWrapper _pn1 = new PanelWrapper();
            ConcreteViewWrapper _cv1 = mostCurrent._activity.GetView(_j1);
            _cv1.SetLayout((int) (_cv1.getLeft() * _mydip), (int) (_cv1.getTop() * _mydip),
                    (int) (_cv1.getWidth() * _mydip), (int) (_cv1.getHeight() * _mydip));
            // Text views get _fontsizeinc added to their current size, while a spinner is set to a
            // fixed 16 plus _fontsizeinc regardless of its size.
            if (_cv1.getObjectOrNull() instanceof TextView) {
                LabelWrapper _lb1 = new LabelWrapper();
                _lb1.setObject((TextView) _cv1.getObject());
                _lb1.setTextSize(_lb1.getTextSize() + _fontsizeinc);
            } else if (_cv1.getObjectOrNull() instanceof Button) {
                ButtonWrapper _bt1 = new ButtonWrapper();
                _bt1.setObject((Button) _cv1.getObject());
                _bt1.setTextSize(_bt1.getTextSize() + _fontsizeinc);
            } else if (_cv1.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                SpinnerWrapper _sp1 = new SpinnerWrapper();
                _sp1.setObject((SpinnerWrapper.B4ASpinner) _cv1.getObject());
                _sp1.setTextSize(_fontsizeinc + 16);
            } else if (_cv1.getObjectOrNull() instanceof EditText) {
                EditTextWrapper _ed1 = new EditTextWrapper();
                _ed1.setObject((EditText) _cv1.getObject());
                _ed1.setTextSize(_ed1.getTextSize() + _fontsizeinc);
            }
            // Children of a ViewGroup are placed relative to it, so scaling both the group and its
            // children keeps their relative layout.
            if (_cv1.getObjectOrNull() instanceof ViewGroup) {
                _pn1.setObject((ViewGroup) mostCurrent._activity.GetView(_j1).getObject());
                int limit2 = _pn1.getNumberOfViews() - 1;
                for (int _j2 = 0; _j2 <= limit2; _j2++) {
                    new ConcreteViewWrapper();
                    ConcreteViewWrapper _cv2 = _pn1.GetView(_j2);
                    _cv2.SetLayout((int) (_cv2.getLeft() * _mydip), (int) (_cv2.getTop() * _mydip),
                            (int) (_cv2.getWidth() * _mydip), (int) (_cv2.getHeight() * _mydip));
                    if (_cv2.getObjectOrNull() instanceof TextView) {
                        LabelWrapper _lb1 = new LabelWrapper();
                        _lb1.setObject((TextView) _cv2.getObject());
                        _lb1.setTextSize(_lb1.getTextSize() + _fontsizeinc);
                    } else if (_cv2.getObjectOrNull() instanceof Button) {
                        ButtonWrapper _bt1 = new ButtonWrapper();
                        _bt1.setObject((Button) _cv2.getObject());
                        _bt1.setTextSize(_bt1.getTextSize() + _fontsizeinc);
                    } else if (_cv2.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                        SpinnerWrapper _sp1 = new SpinnerWrapper();
                        _sp1.setObject((SpinnerWrapper.B4ASpinner) _cv2.getObject());
                        _sp1.setTextSize(_fontsizeinc + 16);
                    } else if (_cv2.getObjectOrNull() instanceof EditText) {
                        EditTextWrapper _ed1 = new EditTextWrapper();
                        _ed1.setObject((EditText) _cv2.getObject());
                        _ed1.setTextSize(_ed1.getTextSize() + _fontsizeinc);
                    }
                }
            }
        }
        return "";
    }

    /**
     * The full mode goes on to find the important element (pakee), the limited mode to the chart.
     */
    public static String _bmainnextpage_click() throws Exception {
        if (_fullversion) {
            // Starts by class object, unlike the date and data buttons, which start their
            // activities by name.
            Common.StartActivity(processBA, pakee.getObject());
        } else {
            Common.StartActivity(processBA, fly8yeenew.getObject());
        }
        return "";
    }

    public static String _btnfly8yeenew_click() throws Exception {
        Common.StartActivity(processBA, fly8yeenew.getObject());
        return "";
    }

    public static String _btninputdate_click() throws Exception {
        // Starts the activity registered as Calenda.
        Common.StartActivity(processBA, "Calenda");
        return "";
    }

    public static String _btnnewdata_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"), false);
        // 3 is the value for the new-data path; _btnopenfile_click sets 1 before starting the same
        // activity.
        _parameter2database = 3;
        _returnresult = false;
        Common.StartActivity(processBA, "DataBase");
        return "";
    }

    public static String _btnopenfile_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"), false);
        _returnresult = false;
        _parameter2database = 1;
        Common.StartActivity(processBA, "DataBase");
        return "";
    }

    public static String _btnpakee_click() throws Exception {
        Common.StartActivity(processBA, pakee.getObject());
        return "";
    }

    public static String _btntpl_click() throws Exception {
        new Phone.PhoneIntents();
        // Opens a fixed address in the device browser through an intent from
        // Phone.PhoneIntents.OpenBrowser.
        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("http://www.fortune-site.example"));
        return "";
    }

    public static String _btntplblink_animationend() throws Exception {
        AnimationWrapper _aa = new AnimationWrapper();
        // With a repeat count of 1 the fade into view plays twice, 1000 / _dividedelaytime ms each
        // time; its end event IntroEnd starts the closing timer.
        _aa.InitializeAlpha(mostCurrent.activityBA, "IntroEnd", 0.0F, 1.0F);
        _aa.setDuration((long) (1000.0 / _dividedelaytime));
        _aa.setRepeatCount(1);
        mostCurrent._btntpl.setVisible(true);
        _aa.Start(mostCurrent._btntpl.getObject());
        return "";
    }

    public static String _fadein1() throws Exception {
        // First link of the intro chain: each fade's end event names the next handler, FadeIn1End,
        // FadeIn2End, FadeIn3End, then IntroMove.
        AnimationWrapper _aa = new AnimationWrapper();
        _aa.InitializeAlpha(mostCurrent.activityBA, "FadeIn1End", 0.0F, 1.0F);
        _aa.setDuration((long) (1900.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        mostCurrent._introlabel1.setVisible(true);
        _aa.Start(mostCurrent._introlabel1.getObject());
        return "";
    }

    public static String _fadein1end_animationend() throws Exception {
        AnimationWrapper _aa = new AnimationWrapper();
        // Second step of the chain: fades in the _introlabel2 panel over 1800 / _dividedelaytime
        // ms.
        _aa.InitializeAlpha(mostCurrent.activityBA, "FadeIn2End", 0.0F, 1.0F);
        _aa.setDuration((long) (1800.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        mostCurrent._introlabel2.setVisible(true);
        _aa.Start(mostCurrent._introlabel2.getObject());
        return "";
    }

    public static String _fadein2end_animationend() throws Exception {
        AnimationWrapper _aa = new AnimationWrapper();
        // Third step: fades in _introlabel3.
        _aa.InitializeAlpha(mostCurrent.activityBA, "FadeIn3End", 0.0F, 1.0F);
        _aa.setDuration((long) (1800.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        mostCurrent._introlabel3.setVisible(true);
        _aa.Start(mostCurrent._introlabel3.getObject());
        return "";
    }

    public static String _fadein3end_animationend() throws Exception {
        AnimationWrapper _aa = new AnimationWrapper();
        // Fourth step: fades in _introlabel4, and its end event IntroMove starts the upward move.
        _aa.InitializeAlpha(mostCurrent.activityBA, "IntroMove", 0.0F, 1.0F);
        _aa.setDuration((long) (1800.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        mostCurrent._introlabel4.setVisible(true);
        _aa.Start(mostCurrent._introlabel4.getObject());
        return "";
    }

    public static String _firstcheckandsetupdip() throws Exception {
        new Phone();
        Phone.getModel();
        // _dipscale is pixels per dip read back through DipToCurrent(100) / 100, so 2.0 on a
        // density 2 screen.
        double _dipscale = Common.DipToCurrent(100) / 100.0;
        int _width = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
        int _height = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
        int _scale = (int) Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
        // Screens wider than 700 and narrower than 800 px with a height between 950 and 1100 px
        // use height / 1.6 as the width, so 768 x 1024 is computed as 640 wide with ratio 1.6.
        if (_width > 700 && _width < 800 && _height > 950 && _height < 1100) {
            _width = (int) (_height / 1.6);
        }
        double _ratio = (double) _height / _width;
        // _mydip compares the width in dip with 320 dip and keeps two decimals: 1200 px at density
        // 2 gives 1200 / 640 = 1.875, kept as 1.87.
        _mydip = _width / (320.0 * _dipscale);
        _mydip = Common.Floor(_mydip * 100.0) / 100.0;
        _rtdip = _width / 500.0;
        _rtdip = Common.Floor(_rtdip * 100.0) / 100.0;
        // Worked out from _mydip before the ratio and zoom steps: (18.7 - 10) / 2 = 4.35, floored
        // to 4.
        _fontsizeinc = (int) Common.Floor((_mydip * 10.0 - 10.0) / _dipscale);
        // wide screens get a smaller scale
        if (_ratio <= 1.55) {
            // Both scales are multiplied by half the height/width ratio: at 1200 x 1600 the ratio
            // 1.33 halves to about 0.67, so a _mydip of 1.87 becomes about 1.24.
            double _halfratio = _ratio / 2.0;
            _mydip *= _halfratio;
            _rtdip = _halfratio * _rtdip;
            _mydip = Common.Floor(_mydip * 100.0) / 100.0;
            _rtdip = Common.Floor(_rtdip * 100.0) / 100.0;
        }
        // The zoom percentage comes last and keeps two decimals: at 100, 1.24 stays 1.24; at 80,
        // floor(99.2) / 100 gives 0.99.
        _mydip = Common.Floor(_mydip * _screenzoom) / 100.0;
        _rtdip = Common.Floor(_rtdip * _screenzoom) / 100.0;
        return "";
    }

    public static String _fline(ConcreteViewWrapper _cv, int _x1, int _y1, int _x2, int _y2, int _color) throws Exception {
        // Draws straight onto the given view through a canvas made on it, with a stroke width of 1
        // times _mydip, then invalidates the view so the line is drawn.
        CanvasWrapper _cvsline = new CanvasWrapper();
        _cvsline.Initialize(_cv.getObject());
        _cvsline.DrawLine(_x1, _y1, _x2, _y2, _color, (float) (1.0 * _mydip));
        _cv.Invalidate();
        return "";
    }

    public static int _getviewscolor(ConcreteViewWrapper _cv) throws Exception {
        // Paints the view's background drawable over the whole 50 dip bitmap of _cvs and returns
        // the pixel at 10 dip by 10 dip, so the result is the background colour near its top-left
        // corner; _cvs must already be set up by create.
        CanvasWrapper.RectWrapper _targetrects = new CanvasWrapper.RectWrapper();
        _targetrects.Initialize(0, 0, mostCurrent._cvs.getBitmap().getWidth(), mostCurrent._cvs.getBitmap().getHeight());
        mostCurrent._cvs.DrawDrawable(_cv.getBackground(), _targetrects.getObject());
        return mostCurrent._cvs.getBitmap().GetPixel(Common.DipToCurrent(10), Common.DipToCurrent(10));
    }

    public static String _globals() throws Exception {
        // Runs on every creation through initializeGlobals: each view and timer field on
        // mostCurrent gets a new, empty wrapper and the per-activity values go back to their
        // starting values, while the process globals keep theirs.
        _prgversion = "";
        mostCurrent._pnaboutus = new PanelWrapper();
        mostCurrent._timercloseaboutus = new Timer();
        mostCurrent._lbaboutus2 = new LabelWrapper();
        _startx = 0;
        _starty = 0;
        mostCurrent._btninputdate = new ButtonWrapper();
        mostCurrent._btnfly8yeenew = new ButtonWrapper();
        mostCurrent._btnpakee = new ButtonWrapper();
        mostCurrent._bmainnextpage = new ButtonWrapper();
        mostCurrent._spnsex = new SpinnerWrapper();
        mostCurrent._labelversion = new LabelWrapper();
        _returnresult = false;
        mostCurrent._pnintro = new PanelWrapper();
        mostCurrent._timerintro = new Timer();
        mostCurrent._introlabel1 = new LabelWrapper();
        mostCurrent._introlabel3 = new LabelWrapper();
        mostCurrent._introlabel4 = new LabelWrapper();
        mostCurrent._introlabel5 = new LabelWrapper();
        mostCurrent._introlabel20 = new LabelWrapper();
        mostCurrent._introlabel2 = new PanelWrapper();
        mostCurrent._btntpl = new ButtonWrapper();
        _dividedelaytime = 0.0;
        _countclickinfo = 0;
        _countclickinfo = 0;
        mostCurrent._btnnewdata = new ButtonWrapper();
        mostCurrent._btnopenfile = new ButtonWrapper();
        mostCurrent._cvs = new CanvasWrapper();
        return "";
    }

    public static String _introend_animationend() throws Exception {
        // The intro stays complete on screen for 2000 / _dividedelaytime ms, about 667 ms in
        // limited mode, before IntroStop fires.
        mostCurrent._timerintro.Initialize(processBA, "IntroStop", (long) (2000.0 / _dividedelaytime));
        mostCurrent._timerintro.setEnabled(true);
        return "";
    }

    public static String _introlabel1_click() throws Exception {
        // Works with _introlabel2_click and _menusysteminfo_click, which read the same counter.
        _countclickinfo++;
        return "";
    }

    public static String _introlabel2_click() throws Exception {
        // Needs at least three prior taps on _introlabel1 or system-info dialogs; it stops the
        // about countdown and then opens the activity named SN.
        if (_countclickinfo >= 3) {
            _aboutusstop();
            Common.StartActivity(processBA, "SN");
        }
        return "";
    }

    public static String _intromove_animationend() throws Exception {
        AnimationWrapper _aa1 = new AnimationWrapper();
        AnimationWrapper _aa2 = new AnimationWrapper();
        // Both labels slide up by 25% of the screen height over 900 / _dividedelaytime ms;
        // AnimationEndU fixes their positions and AnimationEndD starts the fade of _introlabel5.
        _aa1.InitializeTranslate(mostCurrent.activityBA, "AnimationEndU", 0.0F, 0.0F, 0.0F,
                -Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        _aa1.setDuration((long) (900.0 / _dividedelaytime));
        _aa1.setRepeatCount(0);
        _aa2.InitializeTranslate(mostCurrent.activityBA, "AnimationEndD", 0.0F, 0.0F, 0.0F,
                -Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        _aa2.setDuration((long) (900.0 / _dividedelaytime));
        _aa2.setRepeatCount(0);
        _aa1.Start(mostCurrent._introlabel3.getObject());
        _aa2.Start(mostCurrent._introlabel4.getObject());
        return "";
    }

    public static String _introstop_tick() throws Exception {
        // Disabled first, so the timer fires just once.
        mostCurrent._timerintro.setEnabled(false);
        AnimationWrapper _aa = new AnimationWrapper();
        // The intro panel fades out over 1200 / _dividedelaytime ms and is hidden right after the
        // animation is started; from then on resume refreshes the screen because _introfinished is
        // true.
        _aa.InitializeAlpha(mostCurrent.activityBA, "", 1.0F, 0.0F);
        _aa.setDuration((long) (1200.0 / _dividedelaytime));
        _aa.setRepeatCount(0);
        _aa.Start(mostCurrent._pnintro.getObject());
        mostCurrent._pnintro.setVisible(false);
        _introfinished = true;
        mostCurrent._bmainnextpage.setVisible(true);
        mostCurrent._btnnewdata.setVisible(true);
        mostCurrent._btnopenfile.setVisible(true);
        mostCurrent._btninputdate.setVisible(true);
        return "";
    }

    public static String _loadpref() throws Exception {
        List _pref = new List();
        // A missing file is created with the defaults 1970, 1, 1, 1200 and 1; the folder is made
        // first, since the file cannot be written into a folder that does not exist.
        if (!File.Exists(File.getDirInternal(), "LornetoTH/8Yee.prf")) {
            if (!File.IsDirectory(File.getDirInternal(), "LornetoTH")) {
                File.MakeDir(File.getDirInternal(), "LornetoTH");
            }
            _ye = 1970;
            _mo = 1;
            _da = 1;
            _ti = 1200;
            _sex = 1;
            _pref.Initialize();
            _pref.Add(_ye);
            _pref.Add(_mo);
            _pref.Add(_da);
            _pref.Add(_ti);
            _pref.Add(_sex);
            File.WriteList(File.getDirInternal(), "LornetoTH/8Yee.prf", _pref);
        } else {
            // Values are read by position in the same order _savepref writes them.
            List _saved = File.ReadList(File.getDirInternal(), "LornetoTH/8Yee.prf");
            // A file with fewer than five entries falls back to the defaults without being
            // rewritten.
            if (_saved.getSize() >= 5) {
                _ye = (int) BA.ObjectToNumber(_saved.Get(0));
                _mo = (int) BA.ObjectToNumber(_saved.Get(1));
                _da = (int) BA.ObjectToNumber(_saved.Get(2));
                _ti = (int) BA.ObjectToNumber(_saved.Get(3));
                _sex = (int) BA.ObjectToNumber(_saved.Get(4));
            } else {
                _ye = 1970;
                _mo = 1;
                _da = 1;
                _ti = 1200;
                _sex = 1;
            }
        }
        // The clamps apply to stored values as well as defaults, so a stored month of 13 becomes 1
        // and a day of 0 becomes 1.
        if (_ye < 1900) {
            _ye = 1900;
        }
        if (_mo <= 0 || _mo > 12) {
            _mo = 1;
        }
        if (_da <= 0 || _da > 31) {
            _da = 1;
        }
        if (_ti < 0) {
            _ti = 0;
        }
        if (_sex < 0 || _sex > 1) {
            _sex = 1;
        }
        return "";
    }

    public static String _logoschool_longclick() throws Exception {
        new Phone();
        new Phone.PhoneId();
        // Full mode shows a dialog with device details, both scales and the code from
        // imei._readpasswordcode, then stops the about countdown; limited mode needs a count of at
        // least 4 to open the activity named SN.
        if (_fullversion) {
            String _msg = "Android ID = " + Phone.GetSettings("android_id") + "\n";
            _msg = _msg + "Model = " + Phone.getModel() + "\n";
            _msg = _msg + "RtDIP = " + BA.NumberToString(_rtdip) + ", MyDIP = " + BA.NumberToString(_mydip) + "\n\n";
            _msg = _msg + "IMEI = " + imei._readimei(mostCurrent.activityBA) + "\n";
            Common.Msgbox(BA.ObjectToCharSequence(_msg + "PW =" + imei._readpasswordcode(mostCurrent.activityBA)),
                    BA.ObjectToCharSequence("\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e30\u0e1a\u0e1a"),
                    mostCurrent.activityBA);
            _aboutusstop();
        } else if (_countclickinfo >= 4) {
            _aboutusstop();
            Common.StartActivity(processBA, "SN");
        }
        return "";
    }

    public static String _menuaboutus_click() throws Exception {
        // b2a._maximizeviewandshow brings up the about panel, and the four main buttons are hidden
        // until _aboutusstop shows them again.
        b2a._maximizeviewandshow(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._pnaboutus.getObject()));
        // Ticks every 950 ms; each tick reads the panel's tag and counts it down.
        mostCurrent._timercloseaboutus.Initialize(processBA, "TimerCloseAboutUS", 950L);
        mostCurrent._timercloseaboutus.setEnabled(true);
        // countdown start for the about panel
        mostCurrent._pnaboutus.setTag(9);
        mostCurrent._btninputdate.setVisible(false);
        mostCurrent._bmainnextpage.setVisible(false);
        mostCurrent._btnnewdata.setVisible(false);
        mostCurrent._btnopenfile.setVisible(false);
        return "";
    }

    public static String _menumovedata_click() throws Exception {
        // Each of the four files is copied from the app folder on the root external dir into the
        // internal one only when it exists, and the done message is shown in every case; the
        // internal folder exists once _loadpref has run during create.
        if (File.Exists(File.getDirRootExternal(), "LornetoTH/Database8Y.db")) {
            File.Copy(File.getDirRootExternal(), "LornetoTH/Database8Y.db", File.getDirInternal(), "LornetoTH/Database8Y.db");
        }
        if (File.Exists(File.getDirRootExternal(), "LornetoTH/ScreenSetting.prf")) {
            File.Copy(File.getDirRootExternal(), "LornetoTH/ScreenSetting.prf", File.getDirInternal(), "LornetoTH/ScreenSetting.prf");
        }
        if (File.Exists(File.getDirRootExternal(), "LornetoTH/8Yee.prf")) {
            File.Copy(File.getDirRootExternal(), "LornetoTH/8Yee.prf", File.getDirInternal(), "LornetoTH/8Yee.prf");
        }
        if (File.Exists(File.getDirRootExternal(), "LornetoTH/Code8Yee.ini")) {
            File.Copy(File.getDirRootExternal(), "LornetoTH/Code8Yee.ini", File.getDirInternal(), "LornetoTH/Code8Yee.ini");
        }
        Common.Msgbox(BA.ObjectToCharSequence("\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19\u0e01\u0e32\u0e23\u0e22\u0e49\u0e32\u0e22\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),
                BA.ObjectToCharSequence(""), mostCurrent.activityBA);
        return "";
    }

    public static String _menuscreenzoom_click() throws Exception {
        // Opens screensetting by class object.
        Common.StartActivity(processBA, screensetting.getObject());
        return "";
    }

    public static String _menusysteminfo_click() throws Exception {
        new Phone.PhoneId();
        new Phone();
        // The identifier and model are read in both modes, but only full mode adds them and the
        // other details to the message.
        String _imeinumber = imei._readimei(mostCurrent.activityBA);
        String _model = Phone.getModel();
        String _msg;
        if (_fullversion) {
            _msg = "Model = " + _model + "\n";
            _msg = _msg + "Android Version Running = " + BA.NumberToString(_androidversionrunning) + "\n";
            _msg = _msg + "IMEI = " + _imeinumber + "\n";
            _msg = _msg + "Android ID = " + imei._readimei_v10(mostCurrent.activityBA) + "\n";
            _msg = _msg + "DIP=" + BA.NumberToString(_mydip) + ", RtDIP=" + BA.NumberToString(_rtdip) + "\n";
            _msg = _msg + "Width = " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)
                    + " , Height = " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) + "\n";
            _msg = _msg + "Zoom = " + BA.NumberToString(_screenzoom) + " %\n";
            // Picks one of two fixed texts by _usingnote8.
            if (_usingnote8) {
                _msg = _msg + "\u0e02\u0e19\u0e32\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d \u0e22\u0e32\u0e27\n";
            } else {
                _msg = _msg + "\u0e02\u0e19\u0e32\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d \u0e1b\u0e01\u0e15\u0e34\n";
            }
            _msg = _msg + "PW = " + imei._readpasswordcode(mostCurrent.activityBA);
        } else {
            _msg = "Model = " + _model + "\n";
            _msg = _msg + "Width = " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)
                    + " , Height = " + BA.NumberToString(Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) + "\n";
        }
        Common.Msgbox(BA.ObjectToCharSequence(_msg),
                BA.ObjectToCharSequence("\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e48\u0e19 " + _prgversion),
                mostCurrent.activityBA);
        // Each opened dialog counts toward the threshold used by _introlabel2_click and the long
        // click.
        _countclickinfo++;
        return "";
    }

    public static boolean _myinstr(String _text1, String _str1) throws Exception {
        // Plain substring test through String.contains; a null argument throws.
        return _text1.contains(_str1);
    }

    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a module that throws is not run again in this
        // process; checked exceptions come out wrapped in a RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                imei._process_globals();
                sn._process_globals();
                calenda._process_globals();
                b2a._process_globals();
                database._process_globals();
                pakee._process_globals();
                fly8yeenew._process_globals();
                screensetting._process_globals();
                screensettingcode._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        // Process-wide starting values; _panelmizedelay ends up at 300 and _rp gets the
        // RuntimePermissions used by the create sequence.
        _ye = 0;
        _mo = 0;
        _da = 0;
        _ti = 0;
        _sex = 0;
        _parameter2database = 0;
        _panelmizedelay = 0;
        _panelmizedelay = 300;
        _mydip = 0.0;
        _rtdip = 0.0;
        _fontsizeinc = 0;
        _alreadyfindimportantelement = false;
        _alreadyfindimportantelement = false;
        _fullversion = false;
        _fullversion = false;
        _usingnote8 = false;
        _screenzoom = 0;
        _introfinished = false;
        _introfinished = false;
        _rp = new RuntimePermissions();
        _androidversionrunning = 0.0F;
        return "";
    }

    public static String _savepref() throws Exception {
        List _pref = new List();
        // The folder is made if missing, and the five values are written in the order _loadpref
        // reads them, replacing the earlier file.
        if (!File.IsDirectory(File.getDirInternal(), "LornetoTH")) {
            File.MakeDir(File.getDirInternal(), "LornetoTH");
        }
        _pref.Initialize();
        _pref.Add(_ye);
        _pref.Add(_mo);
        _pref.Add(_da);
        _pref.Add(_ti);
        _pref.Add(_sex);
        File.WriteList(File.getDirInternal(), "LornetoTH/8Yee.prf", _pref);
        return "";
    }

    public static CanvasWrapper.BitmapWrapper _setrasiup(int _num) throws Exception {
        new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _bb;
        // -1 loads 0u.gif; any other value goes through b2a._rangenumber with 10, and the whole
        // number it returns names the file, as in 3u.gif for 3.
        if (_num == -1) {
            _bb = Common.LoadBitmap(File.getDirAssets(), "0u.gif");
        } else {
            int _num2 = (int) b2a._rangenumber(mostCurrent.activityBA, _num, 10.0);
            _bb = Common.LoadBitmap(File.getDirAssets(), BA.NumberToString(_num2) + "u.gif");
        }
        return _bb;
    }

    public static String _spnsex_itemclick(int _position, Object _value) throws Exception {
        // Selecting a different entry clears _alreadyfindimportantelement and puts _bmainnextpage
        // back in place of the two follow-up buttons; selecting the same entry leaves them as they
        // are.
        if (_position != _sex) {
            _alreadyfindimportantelement = false;
            mostCurrent._btnfly8yeenew.setVisible(false);
            mostCurrent._btnpakee.setVisible(false);
            mostCurrent._bmainnextpage.setVisible(true);
        }
        // 1 = male, 0 = female
        if (_position == 1) {
            _sex = 1;
        } else {
            _sex = 0;
        }
        return "";
    }

    public static String _startintro() throws Exception {
        // In limited mode the chain takes about 14 seconds divided by 3, counting the double blink
        // and the closing timer, roughly 4.7 s; in full mode it is about 1.6 s.
        mostCurrent._pnintro.BringToFront();
        mostCurrent._pnintro.setVisible(true);
        _fadein1();
        return "";
    }

    public static String _timercloseaboutus_tick() throws Exception {
        // The countdown lives in the panel's tag: starting from 9 the title shows 9, 8 and so on
        // down to -1, and the tick that reads -1 calls _aboutusstop, which is 11 ticks or about
        // 10.5 seconds.
        int _tt = (int) b2a._val(mostCurrent.activityBA, BA.ObjectToString(mostCurrent._pnaboutus.getTag()));
        mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21 : \u0e19\u0e31\u0e1a\u0e16\u0e2d\u0e22\u0e2b\u0e25\u0e31\u0e07 "
                + BA.NumberToString(_tt)));
        if (_tt >= 0) {
            mostCurrent._pnaboutus.setTag(_tt - 1);
        } else {
            _aboutusstop();
        }
        return "";
    }

    // waits until the layout has a size before creating the activity
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Does nothing once the first layout has been handled or when no instance is current;
            // while the width is still 0 it posts itself again every 5 ms.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Fixes the layout params to the measured size, then sets afterFirstLayout
                    // before calling the instance method, so a repeated post of this runnable does
                    // nothing.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
