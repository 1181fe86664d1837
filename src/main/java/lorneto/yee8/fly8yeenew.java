/*
 * Computes pairs of cycle indices, one wrapped with 10 and one with 12, for the birth date and
 * time copied from main and for a second chosen date that starts at the current time, and shows
 * each pair as asset images named by the index. The Android lifecycle calls build the BA runtime,
 * wait for the first layout, then raise activity_create, which builds a horizontal strip of 31
 * tappable columns, runs the birth calculation and opens the ten-span strip. Tapping a field image
 * refills the strip with candidates for that field. Tapping a column sets the chosen field and
 * animates copies of its images onto the field; when the lower copy's animation ends, the chosen
 * date is recomputed and redrawn. All calculation state lives in static fields and the subs reach
 * views through mostCurrent, so they must run while an instance is current, with _calall8yee
 * before _caly10.
 */
package lorneto.yee8;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that also implements B4AActivity so the BA runtime can add menu items to it; Android
 * creates the instances, and all of them share the static fields below.
 */
public class fly8yeenew extends Activity implements B4AActivity {
	/**
	 * Instance that last ran onCreate or onResume, cleared in onPause; every static sub below
	 * reaches its views through it, so none of them can run while no instance is current.
	 */
	public static fly8yeenew mostCurrent;
	/**
	 * True until the first activity_create event has been raised in this process, and passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across later instances; it dispatches
	 * events and hooks to the subs by name.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance paused without finishing; the next onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset to false by each onCreate and set once WaitForLayout sees a non-zero width, which
     * stops the polling and lets afterFirstLayout run once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup is done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * The characters of these strings are matched by _myinstr in _iswantelementup and
     * _iswantelementdn to choose between the yes mark and the blank mark; _process_globals resets
     * both.
     */
    public static String _goodrasiup = "";
    public static String _goodrasidn = "";
    /**
     * Birth year, month, day, HHMM time and sex, copied from main in _activity_create and clamped
     * there before any calculation.
     */
    public static int _ye = 0;
    public static int _mo = 0;
    public static int _da = 0;
    public static int _ti = 0;
    public static int _sex = 0;
    /**
     * Chosen date, seeded from the current time; _flyti holds HHMM as one number, so 14:05 is
     * 1405.
     */
    public static int _flyye = 0;
    public static int _flymo = 0;
    public static int _flyda = 0;
    public static int _flyti = 0;
    /**
     * Each picker copies its field here, overwrites the chosen field while it fills the strip, and
     * restores it from here at the end.
     */
    public static int _oldflyye = 0;
    public static int _oldflymo = 0;
    public static int _oldflyda = 0;
    public static int _oldflyti = 0;
    public static double _mydip = 0.0;
    /**
     * Birth indices written by _calall8yee; the _u values are drawn with _setrasiup and the _d
     * values with _setrasidn.
     */
    public static int _year_u = 0;
    public static int _year_d = 0;
    public static int _month_u = 0;
    public static int _month_d = 0;
    public static int _day_u = 0;
    public static int _day_d = 0;
    public static int _time_u = 0;
    public static int _time_d = 0;
    /**
     * The same indices for the chosen date, written by _calflyyearandflymonth and _calall8yeefly.
     */
    public static int _flyyear_u = 0;
    public static int _flyyear_d = 0;
    public static int _flymonth_u = 0;
    public static int _flymonth_d = 0;
    public static int _flyday_u = 0;
    public static int _flyday_d = 0;
    public static int _flytime_u = 0;
    public static int _flytime_d = 0;
    /**
     * Outputs of _finddateandtimestartmonth, a day of the month and an HHMM time; _firsty10 reads
     * them right after each call, because every call overwrites them.
     */
    public static int _datestart = 0;
    public static int _timestart = 0;
    /**
     * Set by _caly10 to 1 or -1 from _directiony10; it is the step added to the month indices for
     * each ten-year span.
     */
    public static int _y10_direction = 0;
    public static int _y10_u = 0;
    public static int _y10_d = 0;
    /**
     * _first_y10 is the whole part of _firsty10's result and _sekfirst_y10 its fraction times 12,
     * truncated.
     */
    public static int _first_y10 = 0;
    public static int _sekfirst_y10 = 0;
    /**
     * Which strip is showing, and so how _btnp_click reads a tapped column: 0 ten-year spans, 1
     * times, 2 days, 3 months, 4 years, and -1 before any strip opens.
     */
    public static int _selectpanel = 0;
    /**
     * Filled at indices 1 to 10 by _caly10 and copied into the strip by _py10u_click: the index
     * pairs, the year labels and the span labels.
     */
    public static int[] _spuu = null;
    public static int[] _spdd = null;
    public static String[] _splu = null;
    public static String[] _spld = null;
    public static int _saveflyyear = 0;
    /**
     * Lower label text of the last tapped column, copied into _fflby10.
     */
    public static String _currenty10 = "";
    /**
     * Touch-down position that _activity_touch measures a swipe from.
     */
    public static int _startx = 0;
    public static int _starty = 0;
    /**
     * Set while a tap's copies are moving; _btnp_click ignores taps until
     * _animationendd_animationend clears it.
     */
    public static boolean _animating = false;
    /**
     * Strip content width in pixels, also the upper limit for _btnright_click.
     */
    public static int _scrollviewm_width = 0;
    /**
     * Offsets that turn a column's position inside the scrolled strip into activity coordinates;
     * set in _btnp_click.
     */
    public static int _leftmg = 0;
    public static int _topmg = 0;
    public static int _colorbackground = 0;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA and loads the sub table; a later
		// instance instead finishes the paused one recorded in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.fly8yeenew");
			processBA.loadHtSubs(this.getClass());
	        // Device density is handed to BALayout for dip conversion.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fly8yeenew).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume; the shared activityBA is
        // cleared because the new one exists only after layout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout size is not known yet, so WaitForLayout is posted after 5 ms when
        // startFromActivity returns true, and it then polls until the size exists.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
        	BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0, then pins the layout params to the
	 * measured size and runs afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the params to the measured height and width, so later layout passes keep the
			// size seen here.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs the globals and activity_create events, then
	 * raises activity_resume; it does nothing for an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.fly8yeenew");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before any event is raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lorneto.yee8.fly8yeenew", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals come before this activity's globals, and both before
        // activity_create, since _activity_create reads main's fields and the wrappers set up by
        // _globals.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (fly8yeenew) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity_create handler may leave another instance current or
		// none; resume is raised only for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fly8yeenew) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework through reflection to rebuild the options menu on API 11 and later,
        // so items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; any
            // reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items flagged
				        // addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and the listener raises that name plus
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // The hook may change the menu; returning true keeps the menu shown.
    super.onPrepareOptionsMenu(menu);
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises eventName_click from the UI thread with the item title as the sender, and reports the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return fly8yeenew.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code carried to the posted run.
         */
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key; false for Back finishes
         * the activity, and false for any other key returns false.
         */
        public boolean runDirectly(int keyCode) {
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		// setIntent makes getIntent return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (fly8yeenew) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only a pause without finishing is recorded, so that a later onCreate can finish this
		// instance.
		if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping previousOne keeps the next onCreate from finishing a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

	@Override public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting delays activity_resume until after onResume returns, and ResumeMessage skips
        	// it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly, so a queued message does not keep it alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fly8yeenew) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
		// The runtime routes the result onward; the hook gets only the two codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event runs _globals, which creates the wrapper objects and resets the
		// calculation fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the flag is true for granted permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Runs initializeProcessGlobals of the main class in this package by reflection; any
            // failure is rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
public ImageViewWrapper _pyearu = null;
public ImageViewWrapper _pmonthu = null;
public ImageViewWrapper _pdayu = null;
public ImageViewWrapper _ptimeu = null;
public ImageViewWrapper _pyeard = null;
public ImageViewWrapper _pmonthd = null;
public ImageViewWrapper _pdayd = null;
public ImageViewWrapper _ptimed = null;
public ImageViewWrapper _pflyyearu = null;
public ImageViewWrapper _pflymonthu = null;
public ImageViewWrapper _pflydayu = null;
public ImageViewWrapper _pflytimeu = null;
public ImageViewWrapper _pflyyeard = null;
public ImageViewWrapper _pflymonthd = null;
public ImageViewWrapper _pflydayd = null;
public ImageViewWrapper _pflytimed = null;
public ImageViewWrapper _py10u = null;
public ImageViewWrapper _py10d = null;
/**
 * _pu through _pld are indexed by strip column, 1 to 31; index 0 is created by _globals, but no
 * column uses it.
 */
public ImageViewWrapper[] _pu = null;
public ImageViewWrapper[] _pd = null;
public ImageViewWrapper[] _puyesno = null;
public ImageViewWrapper[] _pdyesno = null;
public LabelWrapper[] _plu = null;
public LabelWrapper[] _pld = null;
public LabelWrapper _frmflylbbirthday = null;
public LabelWrapper _lbseky10 = null;
public LabelWrapper _fflby10 = null;
public LabelWrapper _frmflylby10 = null;
public LabelWrapper _frmflylbtime = null;
public LabelWrapper _frmflylbday = null;
public LabelWrapper _frmflylbmonth = null;
public LabelWrapper _frmflylbyear = null;
public LabelWrapper _fflblogo = null;
public ButtonWrapper _btnleft = null;
public ButtonWrapper _btnright = null;
/**
 * Placeholder from the layout whose position and size the strip takes; its width is also the page
 * width for the arrow buttons.
 */
public LabelWrapper _scrolltemp = null;
public PanelWrapper _frmflypanel1 = null;
public AnimationWrapper _anipu1 = null;
public AnimationWrapper _anipu2 = null;
public AnimationWrapper _anipd1 = null;
public AnimationWrapper _anipd2 = null;
/**
 * _viewselect and _viewselect1 are the tapped column's two images; _viewtarget and _viewtarget2
 * are the field images of the last opened picker, and the copies fly to _viewtarget.
 */
public ImageViewWrapper _viewselect = null;
public ImageViewWrapper _viewselect1 = null;
public ImageViewWrapper _viewtarget = null;
public ImageViewWrapper _viewtarget2 = null;
public HorizontalScrollViewWrapper _scrollviewm = null;
/**
 * Copies of the tapped column's images that are animated and then removed.
 */
public ImageViewWrapper _npu = null;
public ImageViewWrapper _npd = null;
public lorneto.yee8.main _main = null;
public lorneto.yee8.imei _imei = null;
public lorneto.yee8.sn _sn = null;
public lorneto.yee8.calenda _calenda = null;
public lorneto.yee8.b2a _b2a = null;
public lorneto.yee8.database _database = null;
public lorneto.yee8.pakee _pakee = null;
public lorneto.yee8.screensetting _screensetting = null;
public lorneto.yee8.screensettingcode _screensettingcode = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _n = 0;
int _ww = 0;
// The layout is loaded first because _autochangedip scales the views it adds; a second call to
// _autochangedip would scale them again.
mostCurrent._activity.LoadLayout("Fly8YeeNew",mostCurrent.activityBA);
_autochangedip();
mostCurrent._activity.setColor(_colorbackground);
_animating = false;
// The strip content is 2500 times main._rtdip pixels wide.
_scrollviewm_width = (int) (main._rtdip*2500.0);
mostCurrent._scrollviewm.Initialize(mostCurrent.activityBA,_scrollviewm_width,"ScrollViewM");
// The strip takes the placeholder's top, width and height, with its left edge moved by 1 dip times
// main._mydip.
mostCurrent._activity.AddView((View)(mostCurrent._scrollviewm.getObject()),(int) (mostCurrent._scrolltemp.getLeft()-Common.DipToCurrent(1)*main._mydip),mostCurrent._scrolltemp.getTop(),mostCurrent._scrolltemp.getWidth(),mostCurrent._scrolltemp.getHeight());
// Column pitch is the distance between two field images, and cells are square with the ten-year
// image's width, so the strip lines up with the field row.
_n = mostCurrent._pflydayu.getLeft()-mostCurrent._pflytimeu.getLeft();
_ww = mostCurrent._py10u.getWidth();
// Builds 31 columns; column i sits at x = pitch*(i-1), so with a pitch of 60 column 3 starts at
// 120. From the top, the rows are the upper label at 0, the upper image at 33, the lower image at
// 81 and the lower label at 115 dips, each times main._mydip.
for (_i = 1; _i <= 31; _i++) {
ImageViewWrapper _up = new ImageViewWrapper();
_up.Initialize(mostCurrent.activityBA,"BtnP");
_up.setGravity(Bit.Or(Bit.Or(Gravity.FILL,Gravity.CENTER),Gravity.CENTER));
// The tag carries the column number that _btnp_click reads back.
_up.setTag((Object)(_i));
mostCurrent._scrollviewm.getPanel().AddView((View)(_up.getObject()),0+(_n*(_i-1)),(int) (Common.DipToCurrent(33)*main._mydip),_ww,_ww);
mostCurrent._pu[_i] = _up;
ImageViewWrapper _down = new ImageViewWrapper();
_down.Initialize(mostCurrent.activityBA,"BtnP");
_down.setGravity(Bit.Or(Bit.Or(Gravity.FILL,Gravity.CENTER),Gravity.CENTER));
_down.setTag((Object)(_i));
mostCurrent._scrollviewm.getPanel().AddView((View)(_down.getObject()),0+(_n*(_i-1)),(int) (Common.DipToCurrent(81)*main._mydip),_ww,_ww);
mostCurrent._pd[_i] = _down;
LabelWrapper _labelup = new LabelWrapper();
_labelup.Initialize(mostCurrent.activityBA,"");
_labelup.setGravity(Gravity.CENTER);
_labelup.setTextColor(Colors.White);
_labelup.setTag((Object)(_i));
_labelup.setTextSize((float) (main._fontsizeinc+14));
mostCurrent._scrollviewm.getPanel().AddView((View)(_labelup.getObject()),0+(_n*(_i-1)),0,_ww,_ww);
mostCurrent._plu[_i] = _labelup;
LabelWrapper _labeldown = new LabelWrapper();
_labeldown.Initialize(mostCurrent.activityBA,"");
_labeldown.setGravity(Gravity.CENTER);
_labeldown.setTextColor(Colors.White);
_labeldown.setTag((Object)(_i));
_labeldown.setTextSize((float) (main._fontsizeinc+14));
mostCurrent._scrollviewm.getPanel().AddView((View)(_labeldown.getObject()),0+(_n*(_i-1)),(int) (Common.DipToCurrent(115)*main._mydip),_ww,_ww);
mostCurrent._pld[_i] = _labeldown;
ImageViewWrapper _upyesno = new ImageViewWrapper();
_upyesno.Initialize(mostCurrent.activityBA,"BtnP");
_upyesno.setGravity(Bit.Or(Bit.Or(Gravity.FILL,Gravity.CENTER),Gravity.CENTER));
_upyesno.setTag((Object)(_i));
// The small mark images are 13 dips square, set 1 dip in from the image's corner.
mostCurrent._scrollviewm.getPanel().AddView((View)(_upyesno.getObject()),0+(_n*(_i-1))+Common.DipToCurrent(1),(int) (Common.DipToCurrent(33)*main._mydip+Common.DipToCurrent(1)),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip));
mostCurrent._puyesno[_i] = _upyesno;
ImageViewWrapper _downyesno = new ImageViewWrapper();
_downyesno.Initialize(mostCurrent.activityBA,"BtnP");
_downyesno.setGravity(Bit.Or(Bit.Or(Gravity.FILL,Gravity.CENTER),Gravity.CENTER));
_downyesno.setTag((Object)(_i));
mostCurrent._scrollviewm.getPanel().AddView((View)(_downyesno.getObject()),0+(_n*(_i-1))+Common.DipToCurrent(1),(int) (Common.DipToCurrent(81)*main._mydip+Common.DipToCurrent(1)),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip));
mostCurrent._pdyesno[_i] = _downyesno;
}
// Birth values are copied and clamped: a year before 1900 becomes 1900, a month outside 1 to 12 or
// a day outside 1 to 31 becomes 1, a negative time becomes 0, and a sex other than 0 or 1 becomes
// 1.
_ye = main._ye;
_mo = main._mo;
_da = main._da;
_ti = main._ti;
_sex = main._sex;
if (_ye<1900) { 
_ye = 1900;};
if (_mo<=0 || _mo>12) { 
_mo = 1;};
if (_da<=0 || _da>31) { 
_da = 1;};
if (_ti<0) { 
_ti = 0;};
if (_sex<0 || _sex>1) { 
_sex = 1;};
// The birth results must exist before _updatemainscreen draws them and before the chosen-date span
// label uses _first_y10.
_calculate8yee();
_updatemainscreen();
_flyye = DateTime.GetYear(DateTime.getNow());
_flymo = DateTime.GetMonth(DateTime.getNow());
_flyda = DateTime.GetDayOfMonth(DateTime.getNow());
// Current time as HHMM: 9:07 gives 907.
_flyti = (DateTime.GetHour(DateTime.getNow())*100)+DateTime.GetMinute(DateTime.getNow());
if (_flyye<1900) { 
_flyye = 1900;};
if (_flymo<=0 || _flymo>12) { 
_flymo = 1;};
if (_flyda<=0 || _flyda>31) { 
_flyda = 1;};
if (_flyti<0) { 
_flyti = 0;};
_saveflyyear = _flyye;
// -1 marks that no strip is open yet; _py10u_click below sets 0.
_selectpanel = -1;
_calculateflyandupdateflyscreen();
mostCurrent._fflblogo.setText(BA.ObjectToCharSequence("\u0e0a\u0e32\u0e15\u0e32\u0e1f\u0e49\u0e32\n\u0e14\u0e27\u0e07\u0e08\u0e35\u0e19"));
// The arrows stay hidden until the strip is scrolled.
mostCurrent._btnleft.setVisible(false);
mostCurrent._btnright.setVisible(false);
_py10u_click();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e27\u0e31\u0e22\u0e08\u0e23\u0e44\u0e14\u0e49\u0e42\u0e14\u0e22\u0e1b\u0e31\u0e14\u0e0b\u0e49\u0e32\u0e22\u0e2b\u0e23\u0e37\u0e2d\u0e02\u0e27\u0e32"),false);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Swipe detection. switchObjectToInt gives index 0 for action 0 and 1 for action 2, so case 1
 * handles moves and other actions match no case. A move that drifts vertically by at most 25% of
 * the height and goes right by more than 15% of the width finishes the activity; on a screen 1000
 * pixels wide that is 150 pixels. The leftward branch does nothing.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 2 = move
switch (BA.switchObjectToInt(_action,0,2)) {
case 0: {
_startx = (int) (_x);
_starty = (int) (_y);
 break; }
case 1: {
if (Common.Abs(_y-_starty)<=Common.PerYToCurrent(25,mostCurrent.activityBA)) { 
if (_x-_startx>Common.PerXToCurrent(15,mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
 }else if(_startx-_x>Common.PerXToCurrent(15,mostCurrent.activityBA)) { 
 };
 };
 break; }
}
;
return "";
}
/**
 * Runs when the lower copy's 420 ms move ends, which ends the tap's handling. The upper copy's end
 * event does nothing.
 */
public static String  _animationendd_animationend() throws Exception{
// Clears the guard first, then recomputes with the field that _btnp_click set.
_animating = false;
_calculateflyandupdateflyscreen();
// Removes the flying copies and shows the column's own images again.
mostCurrent._npu.RemoveView();
mostCurrent._npd.RemoveView();
mostCurrent._viewselect.setVisible(true);
mostCurrent._viewselect1.setVisible(true);
mostCurrent._btnleft.setVisible(false);
mostCurrent._btnright.setVisible(false);
return "";
}
public static String  _animationendu_animationend() throws Exception{
return "";
}
/**
 * Scales the position and size of every direct child of the activity, and of the children of any
 * direct child that is a ViewGroup, by main._mydip; deeper views are left alone. Text sizes grow
 * by main._fontsizeinc, and spinners get 16 plus that increment. Sizes are multiplied in place, so
 * it must run once per loaded layout.
 */
public static String  _autochangedip() throws Exception{
int _i = 0;
int _j = 0;
ConcreteViewWrapper _o = null;
PanelWrapper _p = null;
ConcreteViewWrapper _q = null;
// The count is read before the loop, and views added later, such as the strip, are not scaled.
final int limit3 = mostCurrent._activity.getNumberOfViews()-1;
for (_i = 0; _i <= limit3; _i++) {
_o = new ConcreteViewWrapper();
_p = new PanelWrapper();
_o = mostCurrent._activity.GetView(_i);
_o.SetLayout((int) (_o.getLeft()*main._mydip),(int) (_o.getTop()*main._mydip),(int) (_o.getWidth()*main._mydip),(int) (_o.getHeight()*main._mydip));
if (_o.getObjectOrNull() instanceof TextView) { 
LabelWrapper _label = new LabelWrapper();
_label.setObject((TextView)(_o.getObject()));
_label.setTextSize(_label.getTextSize()+main._fontsizeinc);
 }else if(_o.getObjectOrNull() instanceof Button) { 
ButtonWrapper _button = new ButtonWrapper();
_button.setObject((Button)(_o.getObject()));
_button.setTextSize(_button.getTextSize()+main._fontsizeinc);
 }else if(_o.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
SpinnerWrapper _spinner = new SpinnerWrapper();
_spinner.setObject((SpinnerWrapper.B4ASpinner)(_o.getObject()));
_spinner.setTextSize((float) (main._fontsizeinc+16));
 }else if(_o.getObjectOrNull() instanceof EditText) { 
EditTextWrapper _edit = new EditTextWrapper();
_edit.setObject((EditText)(_o.getObject()));
_edit.setTextSize(_edit.getTextSize()+main._fontsizeinc);
 };
// The ViewGroup test is separate from the text tests, so a panel is scaled first and then its
// children.
if (_o.getObjectOrNull() instanceof ViewGroup) { 
_p.setObject((ViewGroup)(mostCurrent._activity.GetView(_i).getObject()));
final int limit43 = _p.getNumberOfViews()-1;
for (_j = 0; _j <= limit43; _j++) {
_q = new ConcreteViewWrapper();
_q = _p.GetView(_j);
_q.SetLayout((int) (_q.getLeft()*main._mydip),(int) (_q.getTop()*main._mydip),(int) (_q.getWidth()*main._mydip),(int) (_q.getHeight()*main._mydip));
if (_q.getObjectOrNull() instanceof TextView) { 
LabelWrapper _label = new LabelWrapper();
_label.setObject((TextView)(_q.getObject()));
_label.setTextSize(_label.getTextSize()+main._fontsizeinc);
 }else if(_q.getObjectOrNull() instanceof Button) { 
ButtonWrapper _button = new ButtonWrapper();
_button.setObject((Button)(_q.getObject()));
_button.setTextSize(_button.getTextSize()+main._fontsizeinc);
 }else if(_q.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
SpinnerWrapper _spinner = new SpinnerWrapper();
_spinner.setObject((SpinnerWrapper.B4ASpinner)(_q.getObject()));
_spinner.setTextSize((float) (main._fontsizeinc+16));
 }else if(_q.getObjectOrNull() instanceof EditText) { 
EditTextWrapper _edit = new EditTextWrapper();
_edit.setObject((EditText)(_q.getObject()));
_edit.setTextSize(_edit.getTextSize()+main._fontsizeinc);
 };
 }
 };
 }
return "";
}
/**
 * Scrolls back by one placeholder width and stops at 0: from 700 with a width of 600 it goes to
 * 100, and from 400 it goes to 0.
 */
public static String  _btnleft_click() throws Exception{
int _newtop = 0;
int _devwidth = 0;
_newtop = mostCurrent._scrollviewm.getScrollPosition();
_devwidth = mostCurrent._scrolltemp.getWidth();
if (_newtop-_devwidth<0) { 
mostCurrent._scrollviewm.setScrollPosition(0);
 }else {
mostCurrent._scrollviewm.setScrollPosition(_newtop-_devwidth);
 };
return "";
}
public static String  _btnp_click() throws Exception{
ImageViewWrapper _btnp = null;
int _i = 0;
int _max = 0;
int _aniat1take = 0;
int _aniat2take = 0;
_btnp = new ImageViewWrapper();
// Runs only when the picker's target wraps an ImageView and no copies are moving; the double
// negation is a plain test.
if (!Common.Not(mostCurrent._viewtarget.getObjectOrNull() instanceof ImageView) && !_animating) { 
_animating = true;
_btnp.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// Column number from the tag; it picks the column's two images and its labels.
_i = (int)(BA.ObjectToNumber(_btnp.getTag()));
mostCurrent._viewselect = mostCurrent._pu[_i];
mostCurrent._viewselect1 = mostCurrent._pd[_i];
_currenty10 = mostCurrent._pld[_i].getText();
switch (_selectpanel) {
case 0: {
// Ten-year strip: the year is the upper label minus 543. When the chosen month, or the same month
// with an earlier day, falls before the birth date, the date moves to the birth month plus
// _sekfirst_y10 with the birth day and time. A month above 12 rolls into the next year, so birth
// month 11 plus 3 gives month 2 of the next year.
_flyye = _val(mostCurrent._plu[_i].getText())-543;
if (_flymo<_mo) { 
_flymo = _mo+_sekfirst_y10;
_flyda = _da;
_flyti = _ti;
 };
if (_flymo==_mo && _flyda<_da) { 
_flymo = _mo+_sekfirst_y10;
_flyda = _da;
_flyti = _ti;
 };
if (_flymo>12) { 
_flymo = _flymo-12;
_flyye = _flyye+1;
 };
 break; }
case 1: {
// Time strip: column i gives (i-1)*200, less 100 when positive, so columns 1, 2 and 3 give 0, 100
// and 300.
_flyti = (_i-1)*200;
if (_flyti>0) { 
_flyti = _flyti-100;};
 break; }
case 2: {
// Day and month strips: the column tag is the value.
_flyda = (int) (BA.ObjectToNumber(mostCurrent._viewselect.getTag()));
 break; }
case 3: {
_flymo = (int) (BA.ObjectToNumber(mostCurrent._viewselect.getTag()));
 break; }
case 4: {
// Year strip: the upper label minus 543.
_flyye = _val(mostCurrent._plu[_i].getText())-543;
 break; }
}
;
mostCurrent._fflby10.setText(BA.ObjectToCharSequence(_currenty10));
// After a month pick, a day above 27 is cut to that month's length from b2a._maxdayinmonth.
if (_selectpanel==3 && _flyda>27) { 
_max = b2a._maxdayinmonth(mostCurrent.activityBA,_flyye,_flymo);
if (_flyda>_max) { 
_flyda = _max;};
 };
// The strip's left edge minus its scroll position maps a column x into activity x: left 20, scroll
// 300 and column x 420 give 140.
_leftmg = mostCurrent._scrollviewm.getLeft()-mostCurrent._scrollviewm.getScrollPosition();
_topmg = mostCurrent._scrollviewm.getTop();
mostCurrent._npu.Initialize(mostCurrent.activityBA,"");
mostCurrent._npd.Initialize(mostCurrent.activityBA,"");
mostCurrent._npu.setGravity(Gravity.FILL);
mostCurrent._npd.setGravity(Gravity.FILL);
// The copies get the column's bitmaps and are placed over it while the originals are hidden, so
// only the copies appear to move.
mostCurrent._npu.setBitmap(mostCurrent._viewselect.getBitmap());
mostCurrent._npd.setBitmap(mostCurrent._viewselect1.getBitmap());
mostCurrent._activity.AddView((View)(mostCurrent._npu.getObject()),mostCurrent._viewselect.getLeft()+_leftmg,mostCurrent._viewselect.getTop()+_topmg,mostCurrent._viewselect.getWidth(),mostCurrent._viewselect.getHeight());
mostCurrent._activity.AddView((View)(mostCurrent._npd.getObject()),mostCurrent._viewselect1.getLeft()+_leftmg,mostCurrent._viewselect1.getTop()+_topmg,mostCurrent._viewselect1.getWidth(),mostCurrent._viewselect1.getHeight());
mostCurrent._viewselect.setVisible(false);
mostCurrent._viewselect1.setVisible(false);
// Both copies move by the offset from the upper copy to the target image, so the lower copy keeps
// its distance below the upper one.
_aniat1take = mostCurrent._viewtarget.getLeft()-mostCurrent._npu.getLeft();
_aniat2take = mostCurrent._viewtarget.getTop()-mostCurrent._npu.getTop();
mostCurrent._anipu1.InitializeTranslate(mostCurrent.activityBA,"AnimationEndU",0,0,(float) (_aniat1take),(float) (_aniat2take));
mostCurrent._anipu1.setDuration(420);
mostCurrent._anipd1.InitializeTranslate(mostCurrent.activityBA,"AnimationEndD",0,0,(float) (_aniat1take),(float) (_aniat2take));
mostCurrent._anipd1.setDuration(420);
// Only the lower copy's end event does the update.
mostCurrent._anipu1.Start((View)(mostCurrent._npu.getObject()));
mostCurrent._anipd1.Start((View)(mostCurrent._npd.getObject()));
 };
return "";
}
/**
 * Scrolls on by one placeholder width and stops at the strip width: from 100 with a width of 600
 * it goes to 700.
 */
public static String  _btnright_click() throws Exception{
int _newtop = 0;
int _devwidth = 0;
_newtop = mostCurrent._scrollviewm.getScrollPosition();
_devwidth = mostCurrent._scrolltemp.getWidth();
if (_newtop+_devwidth>_scrollviewm_width) { 
mostCurrent._scrollviewm.setScrollPosition(_scrollviewm_width);
 }else {
mostCurrent._scrollviewm.setScrollPosition(_newtop+_devwidth);
 };
return "";
}
/**
 * Day index in the 12 cycle: the day count of the date minus that of 1511-01-01, plus 11, modulo
 * 12, with 0 shown as 12. _sumday floors any date before its reference date at 0, so a date count
 * of 100 gives 111 mod 12 = 3. The time argument is not used.
 */
public static int  _cal8yeedaydown(String _yee,String _month,String _day,int _time) throws Exception{
long _jd = 0L;
long _d = 0L;
long _urok60 = 0L;
_jd = _sumday(_yee,_month,(int)(Double.parseDouble(_day)));
_d = _sumday(BA.NumberToString(1511),BA.NumberToString(1),1);
_urok60 = (_jd-_d+11L)%12L;
if (_urok60==0L) { 
_urok60 = 12L;};
return (int) (_urok60);
}
/**
 * Day index in the 10 cycle: the day count of the date minus that of 1800-02-14, plus 1, floored,
 * modulo 10, with 0 shown as 10; a difference of 25 gives 26 mod 10 = 6. The values pass through
 * BA.NumberToString and Double.parseDouble, and the time argument is not used.
 */
public static int  _cal8yeedayup(String _yee,String _month,String _day,int _time) throws Exception{
String _stmonth = "";
String _stday = "";
String _str = "";
String _mystr = "";
_stmonth = BA.NumberToString(_sumday(_yee,_month,(int)(Double.parseDouble(_day))));
_stday = BA.NumberToString(_sumday(BA.NumberToString(1800),BA.NumberToString(2),14));
_str = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_stmonth)-Double.parseDouble(_stday)))+1.0);
_mystr = BA.NumberToString(Common.Floor(Double.parseDouble(_str))%10.0);
if ((_mystr).equals(BA.NumberToString(0))) { 
_mystr = BA.NumberToString(10);};
return (int) (Double.parseDouble(_mystr));
}
/**
 * Two-hour band of an HHMM time, 1 to 12: 2300 to 0059 is 1, 0100 to 0259 is 2, and so on up to
 * 2100 to 2259 as 12, so 1430 gives 8. A time outside every band, such as 2400, gives 0; only the
 * time argument is read.
 */
public static int  _cal8yeetimedown(String _yee,String _month,String _day,int _time) throws Exception{
if ((_time>=2300 && _time<=2359) || (_time>=0 && _time<=59)) { 
return 1;
 }else if(_time>=100 && _time<=259) { 
return 2;
 }else if(_time>=300 && _time<=459) { 
return 3;
 }else if(_time>=500 && _time<=659) { 
return 4;
 }else if(_time>=700 && _time<=859) { 
return 5;
 }else if(_time>=900 && _time<=1059) { 
return 6;
 }else if(_time>=1100 && _time<=1259) { 
return 7;
 }else if(_time>=1300 && _time<=1459) { 
return 8;
 }else if(_time>=1500 && _time<=1659) { 
return 9;
 }else if(_time>=1700 && _time<=1859) { 
return 10;
 }else if(_time>=1900 && _time<=2059) { 
return 11;
 }else if(_time>=2100 && _time<=2259) { 
return 12;
 };
return 0;
}
/**
 * Time index in the 10 cycle, from the day index and the band: (band + 12*(day index - 1)) mod 10,
 * with 0 shown as 10. For 2300 to 2359 the band 1 is replaced by 13. Day index 3 at 1430 gives
 * (8+24) mod 10 = 2; at 2330 it gives (13+24) mod 10 = 7.
 */
public static int  _cal8yeetimeup(String _yee,String _month,String _day,int _time) throws Exception{
int _mode = 0;
int _ntime = 0;
int _ntimeres = 0;
_mode = _cal8yeedayup(_yee,_month,_day,_time);
_mode = _mode-1;
_ntime = _cal8yeetimedown(_yee,_month,_day,_time);
if (_time>=2300 && _time<=2359) { 
_ntime = 13;};
_ntimeres = (_ntime+(12*_mode))%10;
if (_ntimeres==0) { 
_ntimeres = 10;};
return _ntimeres;
}
/**
 * Counts the birth year as 1: the year difference, minus 1 before the birthday, plus 1. Someone
 * born on 10 May 1990 gets 34 on 1 March 2024 and 35 on 1 June 2024. The equal-month test compares
 * strings, so both months must come from the same formatting.
 */
public static int  _calage(String _yeeborn,String _monthborn,String _dayborn,String _yee,String _month,int _day) throws Exception{
int _age = 0;
_age = (int) ((Double.parseDouble(_yee)-Double.parseDouble(_yeeborn)));
if (Double.parseDouble(_monthborn)>Double.parseDouble(_month)) { 
_age = _age-1;
 }else if((_monthborn).equals(_month)){
if (Double.parseDouble(_dayborn)>_day) { 
_age = _age-1;};
 };
_age = _age+1;
return _age;
}
/**
 * Computes the four birth index pairs from _ye, _mo, _da and _ti. Year and month come from the
 * angle _lambda worked out below; day and time come from the helper subs.
 */
public static String  _calall8yee() throws Exception{
double _longitude = 104.8;
double _hour = Common.Floor(_ti/100.0);
double _minute = _ti%100;
int _month = _mo;
int _day = _da;
int _year = _ye;
double _t = _hour+_minute/60.0;
// shift the birth time to local solar time
if (_longitude>-181.0 && _longitude<181.0) { 
// With the fixed longitude of 104.8, the shift is 104.8/15-7.5, about -0.513 hours, or 31 minutes
// earlier.
_t = _t+(_longitude/15.0-7.5);
 };
// _b is 0 for years up to 1585, which drops both the century term and the added 2 in _ff.
double _b = 1.0;
if (_year<=1585) { 
_b = 0.0;};
double _c = Common.Floor(7.0*(Common.Floor((_month+9)/12.0)+_year)/4.0)*-1.0;
// _ff is a day count built from year, month, day and the shifted time, moved by fixed offsets and
// divided by 36525; _m and _x are polynomial and sine terms in _ff, and _x passed through
// b2a._rangenumber with 360 gives _lambda in degrees.
double _ff = (_b*2.0+(Common.Floor((Common.Floor(Common.Floor((_month<9 ? -1.0 : 1.0)
        *Common.Floor(Common.Abs(_month-9)/7.0)+_year)/100.0)+1.0)*3.0/4.0)*-1.0*_b
        +(_c+Common.Floor(_month*275/9.0)+_day)+1.721027E06)+_year*367-0.5+_t/24.0-7.5/24.0
        -2.451545E06)/36525.0;
double _m = 357.5291+35999.0503*_ff-0.0001559*_ff*_ff-4.8e-07*_ff*_ff*_ff;
double _f = (1.9146-0.004817*_ff-1.4e-05*_ff*_ff)*Common.Sin(0.017453292519943295*_m);
double _x = (0.019993-_ff*0.000101)*Common.Sin(2.0*0.017453292519943295*_m)+_f
        +Common.Sin(0.017453292519943295*3.0*_m)*0.00029
        +(280.46645+36000.76983*_ff+0.0003032*_ff*_ff);
double _lambda = b2a._rangenumber(mostCurrent.activityBA,_x,360.0);
double _yearup;
double _yeardn;
// Before the 315-degree point in January or February, the year index is based on the year minus 4,
// otherwise on the year minus 3; that base goes through b2a._rangenumber with 10 for the upper
// index and with 12 for the lower one.
if (_lambda<315.0 && (_month==1 || _month==2)) { 
_yearup = _year-4;
_yeardn = _year-4;
 }else {
_yearup = _year-3;
_yeardn = _year-3;
 };
_yearup = b2a._rangenumber(mostCurrent.activityBA,_yearup,10.0);
_yeardn = b2a._rangenumber(mostCurrent.activityBA,_yeardn,12.0);
// The upper month index starts at 1 and adds 2*ap for each ap from 0 to 5 where the upper year
// index equals ap or ap+5: a year index of 7 matches ap 2 and gives 5.
double _monthup = 1.0;
for (int _ap = 0; _ap <= 5; _ap++) {
if (_yearup==_ap || _yearup==_ap+5) { 
_monthup += (double) (_ap*2);
 };
 }
double _monthdn;
// Each 30-degree band from 315 sets the lower month index, 3 through 12 and then 1 and 2, and adds
// 0 to 11 to the upper one; a _lambda of 100 gives a lower index of 7 and adds 4.
if (_lambda>=315.0 && _lambda<345.0) { 
_monthdn = 3.0;
 }else if (_lambda>=345.0 || _lambda<15.0) { 
_monthdn = 4.0;
_monthup += 1.0;
 }else if (_lambda>=15.0 && _lambda<45.0) { 
_monthdn = 5.0;
_monthup += 2.0;
 }else if (_lambda>=45.0 && _lambda<75.0) { 
_monthdn = 6.0;
_monthup += 3.0;
 }else if (_lambda>=75.0 && _lambda<105.0) { 
_monthdn = 7.0;
_monthup += 4.0;
 }else if (_lambda>=105.0 && _lambda<135.0) { 
_monthdn = 8.0;
_monthup += 5.0;
 }else if (_lambda>=135.0 && _lambda<165.0) { 
_monthdn = 9.0;
_monthup += 6.0;
 }else if (_lambda>=165.0 && _lambda<195.0) { 
_monthdn = 10.0;
_monthup += 7.0;
 }else if (_lambda>=195.0 && _lambda<225.0) { 
_monthdn = 11.0;
_monthup += 8.0;
 }else if (_lambda>=225.0 && _lambda<255.0) { 
_monthdn = 12.0;
_monthup += 9.0;
 }else if (_lambda>=255.0 && _lambda<285.0) { 
_monthdn = 1.0;
_monthup += 10.0;
 }else if (_lambda>=285.0 && _lambda<315.0) { 
_monthdn = 2.0;
_monthup += 11.0;
 }else {
_monthdn = 0.0;
 };
// An upper month index above 10 goes through b2a._rangenumber with 10.
if (_monthup>10.0) { 
_monthup = b2a._rangenumber(mostCurrent.activityBA,_monthup,10.0);};
_year_d = (int) (_yeardn);
_year_u = (int) (_yearup);
_month_d = (int) (_monthdn);
_month_u = (int) (_monthup);
// The day and time helpers get the birth fields as strings.
_day_d = _cal8yeedaydown(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),_ti);
_day_u = _cal8yeedayup(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),_ti);
_time_d = _cal8yeetimedown(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),_ti);
_time_u = _cal8yeetimeup(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),_ti);
return "";
}
/**
 * Year and month indices first, then day and time, all from the chosen-date fields.
 */
public static String  _calall8yeefly() throws Exception{
_calflyyearandflymonth();
_flyday_d = _cal8yeedaydown(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_flyday_u = _cal8yeedayup(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_flytime_d = _cal8yeetimedown(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_flytime_u = _cal8yeetimeup(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
return "";
}
/**
 * Order matters: _calall8yee sets _year_u, which _directiony10 inside _caly10 reads, and it sets
 * the month indices that _caly10 steps from.
 */
public static String  _calculate8yee() throws Exception{
_calall8yee();
_finddateandtimestartmonth(_ye,_mo);
_caly10();
return "";
}
/**
 * Clamps the day, writes the chosen date into its labels, recomputes and redraws the chosen-date
 * images, then works out which ten-year span the chosen date falls in.
 */
public static String  _calculateflyandupdateflyscreen() throws Exception{
int _ap10 = 0;
// A day beyond the month's end is pulled back to its last day.
if (_flyda>b2a._maxdayinmonth(mostCurrent.activityBA,_flyye,_flymo)) { 
_flyda = b2a._maxdayinmonth(mostCurrent.activityBA,_flyye,_flymo);};
// The time label is the hours, a colon and two-digit minutes: 905 shows 9:05.
mostCurrent._frmflylbtime.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Floor(_flyti/(double)100))+":"+Common.NumberFormat(_flyti%100,2,0)));
mostCurrent._frmflylbday.setText(BA.ObjectToCharSequence(_flyda));
mostCurrent._frmflylbmonth.setText(BA.ObjectToCharSequence(b2a._namemonth(mostCurrent.activityBA,_flymo)));
// The year is shown plus 543, the offset that _btnp_click subtracts again.
mostCurrent._frmflylbyear.setText(BA.ObjectToCharSequence(_flyye+543));
_calall8yeefly();
_updateflyscreen();
// Span number from the age at the chosen date, counted from main's unclamped birth fields. Age 27
// with _first_y10 4 gives (27-4)/10 = 2.3, cut to 2, plus 1 = 3, shown as 24..34. An age just
// below _first_y10 gives a quotient between -1 and 0, which the cast cuts to 0, so span 1.
_ap10 = (int) ((_calage(BA.NumberToString(main._ye),BA.NumberToString(main._mo),BA.NumberToString(main._da),BA.NumberToString(_flyye),BA.NumberToString(_flymo),_flyda)-_first_y10)/10.0)+1;
mostCurrent._fflby10.setText(BA.ObjectToCharSequence(BA.NumberToString(_first_y10+(_ap10-1)*10)+".."+BA.NumberToString((_first_y10+_ap10*10))));
// A span that would start below 0 is shown as running from 0 up to _first_y10.
if ((_first_y10+(_ap10-1)*10)<0) { 
mostCurrent._fflby10.setText(BA.ObjectToCharSequence("0.."+BA.NumberToString(_first_y10)));};
// The span's images step the birth month indices by the direction times the span number.
mostCurrent._py10u.setBitmap(_setrasiup((int) (b2a._rangenumber(mostCurrent.activityBA,_month_u+_y10_direction*_ap10,10.0))).getObject());
mostCurrent._py10d.setBitmap(_setrasidn((int) (b2a._rangenumber(mostCurrent.activityBA,_ap10*_y10_direction+_month_d,12.0))).getObject());
return "";
}
/**
 * Repeats the year and month computation of _calall8yee for the chosen date, passing values
 * through strings; here the upper month index is wrapped inside the loop as well as after the band
 * step.
 */
public static String  _calflyyearandflymonth() throws Exception{
String _longitude = BA.NumberToString(104.8);
double _hour = Common.Floor(_flyti/100.0);
double _minute = _flyti%100;
String _month = BA.NumberToString(_flymo);
String _day = BA.NumberToString(_flyda);
String _year = BA.NumberToString(_flyye);
double _t = _hour+_minute/60.0;
// shift the time to local solar time
if (Double.parseDouble(_longitude)>-181.0 && Double.parseDouble(_longitude)<181.0) { 
_t += Double.parseDouble(_longitude)/15.0-7.5;
 };
double _b = 1.0;
if (Double.parseDouble(_year)<=1585.0) { 
_b = 0.0;};
double _c = Common.Floor(7.0*(Common.Floor((Double.parseDouble(_month)+9.0)/12.0)+Double.parseDouble(_year))
        /4.0)*-1.0;
double _a = Double.parseDouble(_month)<9.0 ? -1.0 : 1.0;
String _monthdist = BA.NumberToString(Common.Abs(Double.parseDouble(_month)-9.0));
double _yearvalue = Double.parseDouble(_year);
double _ff = (_t/24.0+(_b*2.0+(Common.Floor((Common.Floor(Common.Floor(_a
        *Common.Floor(Double.parseDouble(_monthdist)/7.0)+_yearvalue)/100.0)+1.0)*3.0/4.0)*-1.0*_b
        +(_c+Common.Floor(275.0*Double.parseDouble(_month)/9.0)+Double.parseDouble(_day))+1.721027E06)
        +367.0*Double.parseDouble(_year)-0.5)-7.5/24.0-2.451545E06)/36525.0;
double _m = 357.5291+35999.0503*_ff-0.0001559*_ff*_ff-4.8e-07*_ff*_ff*_ff;
String _ld = BA.NumberToString(280.46645+36000.76983*_ff+0.0003032*_ff*_ff);
double _f = (1.9146-0.004817*_ff-1.4e-05*_ff*_ff)*Common.Sin(0.017453292519943295*_m);
double _x = (0.019993-_ff*0.000101)*Common.Sin(2.0*0.017453292519943295*_m)+_f
        +Common.Sin(0.017453292519943295*3.0*_m)*0.00029+Double.parseDouble(_ld);
double _lambda = b2a._rangenumber(mostCurrent.activityBA,_x,360.0);
double _yearup;
double _yeardn;
// January and February are recognised by comparing the month string with the strings for 1 and 2.
if (_lambda<315.0 && (_month.equals(BA.NumberToString(1)) || _month.equals(BA.NumberToString(2)))) { 
_yearup = Double.parseDouble(_year)-4.0;
_yeardn = Double.parseDouble(_year)-4.0;
 }else {
_yearup = Double.parseDouble(_year)-3.0;
_yeardn = Double.parseDouble(_year)-3.0;
 };
_yearup = b2a._rangenumber(mostCurrent.activityBA,_yearup,10.0);
_yeardn = b2a._rangenumber(mostCurrent.activityBA,_yeardn,12.0);
double _monthup = 1.0;
for (int _ap = 0; _ap <= 5; _ap++) {
if (_yearup==_ap || _yearup==_ap+5) { 
_monthup = _ap*2+_monthup;
 };
if (_monthup>10.0) { 
_monthup = b2a._rangenumber(mostCurrent.activityBA,_monthup,10.0);
 };
 }
double _monthdn;
if (_lambda>=315.0 && _lambda<345.0) { 
_monthdn = 3.0;
 }else if (_lambda>=345.0 || _lambda<15.0) { 
_monthup += 1.0;
_monthdn = 4.0;
 }else if (_lambda>=15.0 && _lambda<45.0) { 
_monthup += 2.0;
_monthdn = 5.0;
 }else if (_lambda>=45.0 && _lambda<75.0) { 
_monthup += 3.0;
_monthdn = 6.0;
 }else if (_lambda>=75.0 && _lambda<105.0) { 
_monthup += 4.0;
_monthdn = 7.0;
 }else if (_lambda>=105.0 && _lambda<135.0) { 
_monthup += 5.0;
_monthdn = 8.0;
 }else if (_lambda>=135.0 && _lambda<165.0) { 
_monthup += 6.0;
_monthdn = 9.0;
 }else if (_lambda>=165.0 && _lambda<195.0) { 
_monthup += 7.0;
_monthdn = 10.0;
 }else if (_lambda>=195.0 && _lambda<225.0) { 
_monthup += 8.0;
_monthdn = 11.0;
 }else if (_lambda>=225.0 && _lambda<255.0) { 
_monthup += 9.0;
_monthdn = 12.0;
 }else if (_lambda>=255.0 && _lambda<285.0) { 
_monthup += 10.0;
_monthdn = 1.0;
 }else if (_lambda>=285.0 && _lambda<315.0) { 
_monthup += 11.0;
_monthdn = 2.0;
 }else {
_monthdn = 0.0;
 };
if (_monthup>10.0) { 
_monthup = b2a._rangenumber(mostCurrent.activityBA,_monthup,10.0);};
_flyyear_d = (int) (_yeardn);
_flyyear_u = (int) (_yearup);
_flymonth_d = (int) (_monthdn);
_flymonth_u = (int) (_monthup);
return "";
}
/**
 * Derives the ten-year spans: the direction, the first span length from _firsty10 and, for i from
 * 1 to 10, the index pair, the year label and the span label, stored at index i of the _sp arrays.
 */
public static String  _caly10() throws Exception{
double _t10 = 0;
double _i = 0;
_y10_direction = _directiony10(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),BA.NumberToString(_ti),_sex);
// _y10_u wraps 0 to 10 and 11 to 1, and _y10_d wraps 0 to 12 and 13 to 1, which covers a step of
// one in either direction.
_y10_u = _month_u+_y10_direction;
_y10_d = _month_d+_y10_direction;
if (_y10_u==0) { 
_y10_u = 10;};
if (_y10_u==11) { 
_y10_u = 1;};
if (_y10_d==0) { 
_y10_d = 12;};
if (_y10_d==13) { 
_y10_d = 1;};
_t10 = _firsty10(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),BA.NumberToString(_ti),_sex);
// 5.5 gives a _first_y10 of 5 and a _sekfirst_y10 of 6.
_first_y10 = (int) (Common.Floor(_t10));
_sekfirst_y10 = (int) ((_t10-Common.Floor(_t10))*12);
for (_i = 1.0; _i <= 10.0; _i = _i + 1.0) {
_spuu[(int) _i] = (int) (b2a._rangenumber(mostCurrent.activityBA,_month_u+_y10_direction*_i,10.0));
_spdd[(int) _i] = (int) (b2a._rangenumber(mostCurrent.activityBA,_month_d+_y10_direction*_i,12.0));
// Year label for span i: _first_y10+(i-1)*10+main._ye-1+543, so _first_y10 5, span 1 and birth
// year 1990 give 2537.
_splu[(int) _i] = BA.NumberToString(_first_y10+(_i-1.0)*10.0+main._ye-1.0+543.0);
// The span label runs from _first_y10+(i-1)*10 to _first_y10+i*10; with 5, span 2 is 15..25.
_spld[(int) _i] = BA.NumberToString(_first_y10+(_i-1.0)*10.0)+".."+BA.NumberToString(_first_y10+_i*10.0);
 }
return "";
}
/**
 * Date plus HHMM time as milliseconds.
 */
public static long  _dateserial(String _yee,String _month,String _day,int _time) throws Exception{
// A month past 12 or below 1 is moved by a year. The check runs twice, so a month up to two years
// out is brought back; 13 becomes 1 of the next year.
if (Double.parseDouble(_month)>12) { 
_month = BA.NumberToString(Double.parseDouble(_month)-12);
_yee = BA.NumberToString(Double.parseDouble(_yee)+1);
 }else 
if (Double.parseDouble(_month)<1) { 
_month = BA.NumberToString(Double.parseDouble(_month)+12);
_yee = BA.NumberToString(Double.parseDouble(_yee)-1);
 };
if (Double.parseDouble(_month)>12) { 
_yee = BA.NumberToString(Double.parseDouble(_yee)+1);
_month = BA.NumberToString(Double.parseDouble(_month)-12);
 }else 
if (Double.parseDouble(_month)<1) { 
_yee = BA.NumberToString(Double.parseDouble(_yee)-1);
_month = BA.NumberToString(Double.parseDouble(_month)+12);
 };
// Parts are joined in month/day/year order, and the HHMM time is added to the date's midnight.
return DateTime.DateParse(_month+"/"+_day+"/"+_yee)+(_time/100)*3600000L+(_time%100)*60000L;
}
/**
 * Reads only _year_u from the last _calall8yee and the last decimal digit of the sex; the date
 * arguments are not used. A _year_u of 3 gives 1 with sex 1 and -1 with sex 0.
 */
public static int  _directiony10(String _yee,String _month,String _day,String _time,int _sex1) throws Exception{
// forward when the year stem parity matches the sex
if ((_year_u%2==1 && _sex1%10==1) || (_year_u%2==0 && _sex1%10==0)) { 
return 1;
 };
return -1;
}
/**
 * Finds the day and HHMM time at which _lambda reaches the degree set for the month, and stores
 * them in _datestart and _timestart. It starts from day 4, jumps ahead by the whole degrees still
 * missing, and then interpolates within a day from the step between that day and the next.
 */
public static String  _finddateandtimestartmonth(double _yy,double _month) throws Exception{
double _default_degree = 0.0;
// Months 0 and 13 wrap into the previous or next year, so callers can pass month-1 or month+1.
if (_month==0) { 
_month = 12;
_yy = _yy-1;
 };
if (_month==13) { 
_month = 1;
_yy = _yy+1;
 };
String _longitude = BA.NumberToString(104.8);
// switchObjectToInt gives the month's position in the list 2 to 12 then 1, so February gets 315
// degrees, March 345, April 15, and so on in 30-degree steps to January at 285.
switch (BA.switchObjectToInt(_month,2,3,4,5,6,7,8,9,10,11,12,1)) {
case 0: {
_default_degree = 315;
 break; }
case 1: {
_default_degree = 345;
 break; }
case 2: {
_default_degree = 15;
 break; }
case 3: {
_default_degree = 45;
 break; }
case 4: {
_default_degree = 75;
 break; }
case 5: {
_default_degree = 105;
 break; }
case 6: {
_default_degree = 135;
 break; }
case 7: {
_default_degree = 165;
 break; }
case 8: {
_default_degree = 195;
 break; }
case 9: {
_default_degree = 225;
 break; }
case 10: {
_default_degree = 255;
 break; }
case 11: {
_default_degree = 285;
 break; }
}
;
String _dayofmonth = BA.NumberToString(4);
// _t holds only the longitude shift, so the angle is for time 0 on day 4.
double _t = Double.parseDouble(_longitude)>-181.0 && Double.parseDouble(_longitude)<181.0
        ? 0.0+(Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
double _b = 1.0;
if (_yy<=1585.0) { 
_b = 0.0;};
double _c = Common.Floor(7.0*(Common.Floor((9.0+_month)/12.0)+_yy)/4.0)*-1.0;
double _century = Common.Floor((Common.Floor(Common.Floor((_month<9.0 ? -1.0 : 1.0)
        *Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_month-9.0)))/7.0)+_yy)/100.0)+1.0)
        *3.0/4.0)*-1.0;
double _d = _c+Common.Floor(275.0*_month/9.0);
double _ff = (_b*2.0+(_century*_b+(Double.parseDouble(_dayofmonth)+_d)+1.721027E06)+367.0*_yy-0.5+_t/24.0
        -7.5/24.0-2.451545E06)/36525.0;
double _m = 357.5291+35999.0503*_ff-0.0001559*_ff*_ff-4.8e-07*_ff*_ff*_ff;
String _ld = BA.NumberToString(280.46645+36000.76983*_ff+0.0003032*_ff*_ff);
double _f = (1.9146-0.004817*_ff-1.4e-05*_ff*_ff)*Common.Sin(0.017453292519943295*_m);
double _x = (0.019993-_ff*0.000101)*Common.Sin(2.0*0.017453292519943295*_m)+_f
        +Common.Sin(0.017453292519943295*3.0*_m)*0.00029+Double.parseDouble(_ld);
double _lambda = b2a._rangenumber(mostCurrent.activityBA,_x,360.0);
// Degrees still missing on day 4.
String _res1 = BA.NumberToString(_default_degree-_lambda);
double _startday;
// move the day forward when the sun is still short of the month's degree
if (Double.parseDouble(_res1)>=1.0) { 
// One day per missing degree is assumed: 3.7 missing degrees moves the start to day 7, where the
// angle is worked out again.
_startday = Double.parseDouble(BA.NumberToString(Common.Floor(Double.parseDouble(_res1))))+4.0;
String _startdaytext = BA.NumberToString(_startday);
double _t2 = Double.parseDouble(_longitude)>-181.0 && Double.parseDouble(_longitude)<181.0
        ? 0.0+(Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
double _b2 = 1.0;
if (_yy<=1585.0) { 
_b2 = 0.0;};
double _c2 = Common.Floor(7.0*(Common.Floor((9.0+_month)/12.0)+_yy)/4.0)*-1.0;
double _ff2 = (_b2*2.0+(Common.Floor((Common.Floor(Common.Floor((_month<9.0 ? -1.0 : 1.0)
        *Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_month-9.0)))/7.0)+_yy)/100.0)
        +1.0)*3.0/4.0)*-1.0*_b2+(_c2+Common.Floor(275.0*_month/9.0)+Double.parseDouble(_startdaytext))
        +1.721027E06)+367.0*_yy-0.5+_t2/24.0-7.5/24.0-2.451545E06)/36525.0;
double _m2 = 357.5291+35999.0503*_ff2-0.0001559*_ff2*_ff2-4.8e-07*_ff2*_ff2*_ff2;
String _ld2 = BA.NumberToString(280.46645+36000.76983*_ff2+0.0003032*_ff2*_ff2);
double _f2 = (1.9146-0.004817*_ff2-1.4e-05*_ff2*_ff2)*Common.Sin(0.017453292519943295*_m2);
double _x2 = (0.019993-_ff2*0.000101)*Common.Sin(2.0*0.017453292519943295*_m2)+_f2
        +Common.Sin(0.017453292519943295*3.0*_m2)*0.00029+Double.parseDouble(_ld2);
_lambda = b2a._rangenumber(mostCurrent.activityBA,_x2,360.0);
 }else {
_startday = 4.0;
 };
// The angle one day after the start day gives the daily step.
String _nextday = BA.NumberToString(1.0+_startday);
double _t3 = Double.parseDouble(_longitude)>-181.0 && Double.parseDouble(_longitude)<181.0
        ? 0.0+(Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
double _b3 = 1.0;
if (_yy<=1585.0) { 
_b3 = 0.0;};
double _c3 = Common.Floor(7.0*(Common.Floor((9.0+_month)/12.0)+_yy)/4.0)*-1.0;
double _century3 = Common.Floor((Common.Floor(Common.Floor((_month<9.0 ? -1.0 : 1.0)
        *Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_month-9.0)))/7.0)+_yy)/100.0)+1.0)
        *3.0/4.0)*-1.0;
double _ff3 = (Common.Floor(_month*275.0/9.0)+_c3+Double.parseDouble(_nextday)+_century3*_b3+1.721027E06
        +_b3*2.0+_yy*367.0-0.5+_t3/24.0-7.5/24.0-2.451545E06)/36525.0;
double _m3 = 357.5291+35999.0503*_ff3-0.0001559*_ff3*_ff3-4.8e-07*_ff3*_ff3*_ff3;
String _ld3 = BA.NumberToString(280.46645+36000.76983*_ff3+0.0003032*_ff3*_ff3);
double _f3 = (1.9146-0.004817*_ff3-1.4e-05*_ff3*_ff3)*Common.Sin(0.017453292519943295*_m3);
double _x3 = (0.019993-_ff3*0.000101)*Common.Sin(2.0*0.017453292519943295*_m3)+_f3
        +Common.Sin(0.017453292519943295*3.0*_m3)*0.00029+Double.parseDouble(_ld3);
double _nextlambda = b2a._rangenumber(mostCurrent.activityBA,_x3,360.0);
// The remaining degrees and the step use the start day's angle, which is the recomputed one when
// the start day moved.
String _remaining = BA.NumberToString(_default_degree-_lambda);
String _dailystep = BA.NumberToString(Common.Abs(_nextlambda-_lambda));
// hours until the sun reaches the month's degree
double _time_return = Double.parseDouble(_remaining)/Double.parseDouble(_dailystep)*24.0;
// Example: 0.6 degrees left with a daily step of 1.0 gives 14.4 hours. _hours becomes 14 and the
// minutes 24, so the result is day 6 at 1424.
double _hours = Common.Floor(_time_return);
// Hours of 24 or more move to the next day; the test runs twice, so up to 71 hours are absorbed.
if (_hours>=24) { 
_startday = 1.0+_startday;
_hours = _hours-24;
_time_return = _time_return-24;
 };
if (_hours>=24) { 
_startday = _startday+1;
_hours = _hours-24;
_time_return = _time_return-24;
 };
// Minutes are the fraction of _time_return beyond _hours; the two passes below bring the minutes
// into 0 to 59 and the hours into 0 to 23, moving the day when the hours cross.
String _minutes = BA.NumberToString(Common.Floor((_time_return-_hours)*60.0));
if (Double.parseDouble(_minutes)<0.0) { 
_hours = _hours-1;
_minutes = BA.NumberToString(Double.parseDouble(_minutes)+60.0);
 }else 
if (Double.parseDouble(_minutes)>=60.0) { 
_hours = _hours+1;
_minutes = BA.NumberToString(Double.parseDouble(_minutes)-60.0);
 };
if (_hours<0) { 
_startday = _startday-1;
_hours = _hours+24;
 }else 
if (_hours>=24) { 
_startday = _startday+1;
_hours = _hours-24;
 };
if (Double.parseDouble(_minutes)<0.0) { 
_minutes = BA.NumberToString(Double.parseDouble(_minutes)+60.0);
_hours = _hours-1;
 }else 
if (Double.parseDouble(_minutes)>=60.0) { 
_minutes = BA.NumberToString(Double.parseDouble(_minutes)-60.0);
_hours = 1.0+_hours;
 };
if (_hours<0) { 
_startday = _startday-1;
_hours = _hours+24;
 }else 
if (_hours>=24) { 
_startday = _startday+1;
_hours = _hours-24;
 };
// _firsty10 reads both outputs through _dateserial.
_datestart = (int) (_startday);
_timestart = (int) (100.0*_hours+Double.parseDouble(_minutes));
return "";
}
/**
 * Length of the first ten-year span: days between the birth instant and the start of a month,
 * divided by 3. The forward direction uses the birth month's start, or the next month's when birth
 * falls after it; the backward direction uses it, or the previous month's when birth falls before
 * it. 15 days apart gives 5.0, and 16.5 days gives 5.5.
 */
public static double  _firsty10(String _yee,String _month,String _day,String _time,int _sex1) throws Exception{
String _newdirectiony10 = "";
long _datetime = 0L;
long _datetime3 = 0L;
_newdirectiony10 = BA.NumberToString(_directiony10(_yee,_month,_day,_time,_sex1));
// Overwrites _datestart and _timestart, which the next line reads.
_finddateandtimestartmonth(Double.parseDouble(_yee),Double.parseDouble(_month));
_datetime = _dateserial(_yee,_month,BA.NumberToString(_datestart),_timestart);
_datetime3 = _dateserial(_yee,_month,_day,(int) (Double.parseDouble(_time)));
if ((_newdirectiony10).equals(BA.NumberToString(1))) { 
if (_datetime3>_datetime) { 
// month+1 may be 13; _finddateandtimestartmonth wraps it itself, and _dateserial rolls it into the
// next year.
_finddateandtimestartmonth(Double.parseDouble(_yee),Double.parseDouble(_month)+1);
_datetime = _dateserial(_yee,BA.NumberToString(Double.parseDouble(_month)+1.0),BA.NumberToString(_datestart),_timestart);
 };
 }else 
if ((_newdirectiony10).equals(BA.NumberToString(-1))) { 
if (_datetime3<_datetime) { 
_finddateandtimestartmonth(Double.parseDouble(_yee),Double.parseDouble(_month)-1);
_datetime = _dateserial(_yee,BA.NumberToString(Double.parseDouble(_month)-1.0),BA.NumberToString(_datestart),_timestart);
 };
 }else {
Common.Msgbox(BA.ObjectToCharSequence("\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e17\u0e35\u0e48\u0e27\u0e31\u0e22\u0e08\u0e23 \u0e42\u0e1b\u0e23\u0e14\u0e41\u0e08\u0e49\u0e07"),BA.ObjectToCharSequence("\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19"),mostCurrent.activityBA);
 };
// Milliseconds divided by 8.64E07 give days.
return Common.Abs(_datetime-_datetime3)/8.64E07/3.0;
}
/**
 * Runs from the globals event before activity_create; it resets the calculation fields and creates
 * fresh wrappers that the layout and _activity_create fill.
 */
public static String  _globals() throws Exception{
_ye = 0;
_mo = 0;
_da = 0;
_ti = 0;
_sex = 0;
_flyye = 0;
_flymo = 0;
_flyda = 0;
_flyti = 0;
_oldflyye = 0;
_oldflymo = 0;
_oldflyda = 0;
_oldflyti = 0;
_mydip = 0.0;
_year_u = 0;
_year_d = 0;
_month_u = 0;
_month_d = 0;
_day_u = 0;
_day_d = 0;
_time_u = 0;
_time_d = 0;
_flyyear_u = 0;
_flyyear_d = 0;
_flymonth_u = 0;
_flymonth_d = 0;
_flyday_u = 0;
_flyday_d = 0;
_flytime_u = 0;
_flytime_d = 0;
mostCurrent._pyearu = new ImageViewWrapper();
mostCurrent._pmonthu = new ImageViewWrapper();
mostCurrent._pdayu = new ImageViewWrapper();
mostCurrent._ptimeu = new ImageViewWrapper();
mostCurrent._pyeard = new ImageViewWrapper();
mostCurrent._pmonthd = new ImageViewWrapper();
mostCurrent._pdayd = new ImageViewWrapper();
mostCurrent._ptimed = new ImageViewWrapper();
mostCurrent._pflyyearu = new ImageViewWrapper();
mostCurrent._pflymonthu = new ImageViewWrapper();
mostCurrent._pflydayu = new ImageViewWrapper();
mostCurrent._pflytimeu = new ImageViewWrapper();
mostCurrent._pflyyeard = new ImageViewWrapper();
mostCurrent._pflymonthd = new ImageViewWrapper();
mostCurrent._pflydayd = new ImageViewWrapper();
mostCurrent._pflytimed = new ImageViewWrapper();
mostCurrent._py10u = new ImageViewWrapper();
mostCurrent._py10d = new ImageViewWrapper();
// Size 32, so columns 1 to 31 can be indexed directly.
mostCurrent._pu = new ImageViewWrapper[32];
for (int i = 0; i < mostCurrent._pu.length; i++) {
mostCurrent._pu[i] = new ImageViewWrapper();
}
mostCurrent._pd = new ImageViewWrapper[32];
for (int i = 0; i < mostCurrent._pd.length; i++) {
mostCurrent._pd[i] = new ImageViewWrapper();
}
mostCurrent._puyesno = new ImageViewWrapper[32];
for (int i = 0; i < mostCurrent._puyesno.length; i++) {
mostCurrent._puyesno[i] = new ImageViewWrapper();
}
mostCurrent._pdyesno = new ImageViewWrapper[32];
for (int i = 0; i < mostCurrent._pdyesno.length; i++) {
mostCurrent._pdyesno[i] = new ImageViewWrapper();
}
mostCurrent._plu = new LabelWrapper[32];
for (int i = 0; i < mostCurrent._plu.length; i++) {
mostCurrent._plu[i] = new LabelWrapper();
}
mostCurrent._pld = new LabelWrapper[32];
for (int i = 0; i < mostCurrent._pld.length; i++) {
mostCurrent._pld[i] = new LabelWrapper();
}
mostCurrent._frmflylbbirthday = new LabelWrapper();
mostCurrent._lbseky10 = new LabelWrapper();
mostCurrent._fflby10 = new LabelWrapper();
_datestart = 0;
_timestart = 0;
_y10_direction = 0;
_y10_u = 0;
_y10_d = 0;
_first_y10 = 0;
_sekfirst_y10 = 0;
mostCurrent._frmflylby10 = new LabelWrapper();
mostCurrent._frmflylbtime = new LabelWrapper();
mostCurrent._frmflylbday = new LabelWrapper();
mostCurrent._frmflylbmonth = new LabelWrapper();
mostCurrent._frmflylbyear = new LabelWrapper();
_selectpanel = 0;
// Size 12, of which _caly10 fills indices 1 to 10.
_spuu = new int[12];
_spdd = new int[12];
_splu = new String[12];
Arrays.fill(_splu,"");
_spld = new String[12];
Arrays.fill(_spld,"");
_saveflyyear = 0;
mostCurrent._fflblogo = new LabelWrapper();
_currenty10 = "";
mostCurrent._btnleft = new ButtonWrapper();
mostCurrent._btnright = new ButtonWrapper();
mostCurrent._scrolltemp = new LabelWrapper();
_startx = 0;
_starty = 0;
mostCurrent._frmflypanel1 = new PanelWrapper();
mostCurrent._anipu1 = new AnimationWrapper();
mostCurrent._anipu2 = new AnimationWrapper();
mostCurrent._anipd1 = new AnimationWrapper();
mostCurrent._anipd2 = new AnimationWrapper();
mostCurrent._viewselect = new ImageViewWrapper();
mostCurrent._viewselect1 = new ImageViewWrapper();
mostCurrent._viewtarget = new ImageViewWrapper();
mostCurrent._viewtarget2 = new ImageViewWrapper();
_animating = false;
mostCurrent._scrollviewm = new HorizontalScrollViewWrapper();
_scrollviewm_width = 0;
mostCurrent._npu = new ImageViewWrapper();
mostCurrent._npd = new ImageViewWrapper();
_leftmg = 0;
_topmg = 0;
_colorbackground = 0;
// Gray is the background that the pickers restore on the field labels they do not select.
_colorbackground = Colors.Gray;
return "";
}
/**
 * Yes mark when the index, passed through b2a._rangenumber with 12 and turned into a character by
 * _mycstr, occurs in _goodrasidn; blank mark otherwise.
 */
public static CanvasWrapper.BitmapWrapper  _iswantelementdn(int _i) throws Exception{
new CanvasWrapper.BitmapWrapper();
char _c = _mycstr((int) (b2a._rangenumber(mostCurrent.activityBA,_i,12.0)));
if (_myinstr(_goodrasidn,BA.ObjectToString(_c))) { 
return Common.LoadBitmap(File.getDirAssets(),"yes1_icon.png");
 }else {
return Common.LoadBitmap(File.getDirAssets(),"blank_icon.png");
 }
}
/**
 * Same as _iswantelementdn, with 10 and _goodrasiup.
 */
public static CanvasWrapper.BitmapWrapper  _iswantelementup(int _i) throws Exception{
new CanvasWrapper.BitmapWrapper();
char _c = _mycstr((int) (b2a._rangenumber(mostCurrent.activityBA,_i,10.0)));
if (_myinstr(_goodrasiup,BA.ObjectToString(_c))) { 
return Common.LoadBitmap(File.getDirAssets(),"yes1_icon.png");
 }else {
return Common.LoadBitmap(File.getDirAssets(),"blank_icon.png");
 }
}
/**
 * 1 to 9 give the digit and 10, 11 and 12 give A, B and C, so indices of two digits fit in one
 * character; other values match no case.
 */
public static char  _mycstr(int _i) throws Exception{
String _s1 = "";
switch (BA.switchObjectToInt(_i,1,2,3,4,5,6,7,8,9,10,11,12)) {
case 0: {
_s1 = "1";
 break; }
case 1: {
_s1 = "2";
 break; }
case 2: {
_s1 = "3";
 break; }
case 3: {
_s1 = "4";
 break; }
case 4: {
_s1 = "5";
 break; }
case 5: {
_s1 = "6";
 break; }
case 6: {
_s1 = "7";
 break; }
case 7: {
_s1 = "8";
 break; }
case 8: {
_s1 = "9";
 break; }
case 9: {
_s1 = "A";
 break; }
case 10: {
_s1 = "B";
 break; }
case 11: {
_s1 = "C";
 break; }
}
;
return BA.ObjectToChar(_s1);
}
/**
 * True when each character of _str1 is found in _str. A found character has every copy in _str
 * replaced by a slash, so _str1 "11" against "1A" gives false, while "1A" gives true.
 */
public static boolean  _myinstr(String _str,String _str1) throws Exception{
int _i = 0;
final int limit2 = _str1.length()-1;
for (_i = 0; _i <= limit2; _i++) {
if (_strindexof(_str,BA.ObjectToString(_strat(_str1,_i)),0)==-1) { 
return false;};
_str = _str.replace(BA.ObjectToString(_strat(_str1,_i)),"/");
 }
return true;
}
/**
 * Opens the day strip: one column per day of the chosen month, with the day as the upper label.
 */
public static String  _pflydayu_click() throws Exception{
int _max = 0;
int _i = 0;
_oldflyda = _flyda;
_rotateview(mostCurrent._frmflylbday.getObject());
mostCurrent._viewtarget = mostCurrent._pflydayu;
mostCurrent._viewtarget2 = mostCurrent._pflydayd;
mostCurrent._frmflylbyear.setColor(_colorbackground);
mostCurrent._frmflylbyear.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(_colorbackground);
mostCurrent._frmflylbmonth.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(_colorbackground);
mostCurrent._frmflylbday.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(_colorbackground);
mostCurrent._frmflylbtime.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(_colorbackground);
mostCurrent._frmflylby10.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(Colors.White);
mostCurrent._frmflylbday.setTextColor(Colors.Black);
mostCurrent._lbseky10.setVisible(true);
mostCurrent._lbseky10.setText(BA.ObjectToCharSequence("\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48"));
_selectpanel = 2;
// _flyda is set to 1 only for the index calculation and restored at the end; _flyday_u and
// _flyday_d keep the values for day 1.
_flyda = 1;
_flyday_u = _cal8yeedayup(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_flyday_d = _cal8yeedaydown(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_max = b2a._maxdayinmonth(mostCurrent.activityBA,_flyye,_flymo);
for (_i = 1; _i <= _max; _i++) {
// Consecutive days step both indices by one, so day i uses the day-1 index plus i-1.
mostCurrent._pu[_i].setBitmap(_setrasiup(_flyday_u+_i-1).getObject());
mostCurrent._pd[_i].setBitmap(_setrasidn(_flyday_d+_i-1).getObject());
mostCurrent._plu[_i].setText(BA.ObjectToCharSequence(_i));
mostCurrent._pld[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._puyesno[_i].setBitmap(_iswantelementup(_flyday_u+_i-1).getObject());
mostCurrent._pdyesno[_i].setBitmap(_iswantelementdn(_flyday_d+_i-1).getObject());
 }
_max = b2a._maxdayinmonth(mostCurrent.activityBA,_flyye,_flymo);
// Columns 11 through the month's last day are shown; no picker here hides columns 1 to 10.
for (_i = 11; _i <= _max; _i++) {
mostCurrent._pu[_i].setVisible(true);
mostCurrent._pd[_i].setVisible(true);
mostCurrent._plu[_i].setVisible(true);
mostCurrent._pld[_i].setVisible(true);
mostCurrent._puyesno[_i].setVisible(true);
mostCurrent._pdyesno[_i].setVisible(true);
 }
// Each picker scrolls back to the first column.
mostCurrent._scrollviewm.setScrollPosition(0);
_flyda = _oldflyda;
return "";
}
/**
 * Opens the month strip: for each month, the year and month indices are recomputed with _flymo set
 * to that month, and the month name from b2a._namemonth fills the upper label.
 */
public static String  _pflymonthu_click() throws Exception{
int _i = 0;
_oldflymo = _flymo;
_rotateview(mostCurrent._frmflylbmonth.getObject());
mostCurrent._viewtarget = mostCurrent._pflymonthu;
mostCurrent._viewtarget2 = mostCurrent._pflymonthd;
mostCurrent._frmflylbyear.setColor(_colorbackground);
mostCurrent._frmflylbyear.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(_colorbackground);
mostCurrent._frmflylbmonth.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(_colorbackground);
mostCurrent._frmflylbday.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(_colorbackground);
mostCurrent._frmflylbtime.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(_colorbackground);
mostCurrent._frmflylby10.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(Colors.White);
mostCurrent._frmflylbmonth.setTextColor(Colors.Black);
mostCurrent._lbseky10.setVisible(true);
mostCurrent._lbseky10.setText(BA.ObjectToCharSequence("\u0e40\u0e14\u0e37\u0e2d\u0e19"));
_selectpanel = 3;
for (_i = 1; _i <= 12; _i++) {
_flymo = _i;
// Overwrites all four _flyyear and _flymonth fields, which keep the values for month 12 until
// _calculateflyandupdateflyscreen runs.
_calflyyearandflymonth();
mostCurrent._pu[_i].setBitmap(_setrasiup(_flymonth_u).getObject());
mostCurrent._pd[_i].setBitmap(_setrasidn(_flymonth_d).getObject());
mostCurrent._plu[_i].setText(BA.ObjectToCharSequence(b2a._namemonth(mostCurrent.activityBA,_i)));
mostCurrent._pld[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._puyesno[_i].setBitmap(_iswantelementup(_flymonth_u).getObject());
mostCurrent._pdyesno[_i].setBitmap(_iswantelementdn(_flymonth_d).getObject());
 }
for (_i = 11; _i <= 12; _i++) {
mostCurrent._pu[_i].setVisible(true);
mostCurrent._pd[_i].setVisible(true);
mostCurrent._plu[_i].setVisible(true);
mostCurrent._pld[_i].setVisible(true);
mostCurrent._puyesno[_i].setVisible(true);
mostCurrent._pdyesno[_i].setVisible(true);
 }
// Columns past 12 are hidden.
for (_i = 13; _i <= 31; _i++) {
mostCurrent._pu[_i].setVisible(false);
mostCurrent._pd[_i].setVisible(false);
mostCurrent._plu[_i].setVisible(false);
mostCurrent._pld[_i].setVisible(false);
mostCurrent._puyesno[_i].setVisible(false);
mostCurrent._pdyesno[_i].setVisible(false);
 }
mostCurrent._scrollviewm.setScrollPosition(0);
_flymo = _oldflymo;
return "";
}
/**
 * Opens the time strip with 12 two-hour columns.
 */
public static String  _pflytimeu_click() throws Exception{
int _i = 0;
_oldflyti = _flyti;
_rotateview(mostCurrent._frmflylbtime.getObject());
mostCurrent._viewtarget = mostCurrent._pflytimeu;
mostCurrent._viewtarget2 = mostCurrent._pflytimed;
mostCurrent._frmflylbyear.setColor(_colorbackground);
mostCurrent._frmflylbyear.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(_colorbackground);
mostCurrent._frmflylbmonth.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(_colorbackground);
mostCurrent._frmflylbday.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(_colorbackground);
mostCurrent._frmflylbtime.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(_colorbackground);
mostCurrent._frmflylby10.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(Colors.White);
mostCurrent._frmflylbtime.setTextColor(Colors.Black);
mostCurrent._lbseky10.setVisible(true);
mostCurrent._lbseky10.setText(BA.ObjectToCharSequence("\u0e22\u0e32\u0e21"));
_selectpanel = 1;
for (_i = 1; _i <= 12; _i++) {
// Column i samples the time (i-1)*200, from 0 up to 2200, one sample in each band of
// _cal8yeetimedown.
_flyti = (_i-1)*200;
_flytime_u = _cal8yeetimeup(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
_flytime_d = _cal8yeetimedown(BA.NumberToString(_flyye),BA.NumberToString(_flymo),BA.NumberToString(_flyda),_flyti);
mostCurrent._pu[_i].setBitmap(_setrasiup(_flytime_u).getObject());
mostCurrent._pd[_i].setBitmap(_setrasidn(_flytime_d).getObject());
// The label shows the sampled hour minus 1, but not below 0: 0 and 200 show 0:00 and 1:00, and 400
// shows 3:00, which is the time _btnp_click sets for that column.
if (Common.Floor(_flyti/(double)100)-1>0) { 
mostCurrent._plu[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Floor(_flyti/(double)100)-1)+":00"));
 }else {
mostCurrent._plu[_i].setText(BA.ObjectToCharSequence("0:00"));
 };
mostCurrent._pld[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._puyesno[_i].setBitmap(_iswantelementup(_flytime_u).getObject());
mostCurrent._pdyesno[_i].setBitmap(_iswantelementdn(_flytime_d).getObject());
 }
for (_i = 11; _i <= 12; _i++) {
mostCurrent._pu[_i].setVisible(true);
mostCurrent._pd[_i].setVisible(true);
mostCurrent._plu[_i].setVisible(true);
mostCurrent._pld[_i].setVisible(true);
mostCurrent._puyesno[_i].setVisible(true);
mostCurrent._pdyesno[_i].setVisible(true);
 }
for (_i = 13; _i <= 31; _i++) {
mostCurrent._pu[_i].setVisible(false);
mostCurrent._pd[_i].setVisible(false);
mostCurrent._plu[_i].setVisible(false);
mostCurrent._pld[_i].setVisible(false);
mostCurrent._puyesno[_i].setVisible(false);
mostCurrent._pdyesno[_i].setVisible(false);
 }
mostCurrent._scrollviewm.setScrollPosition(0);
_flyti = _oldflyti;
return "";
}
/**
 * Opens the year strip: ten columns from the chosen year onward, with the year plus 543 as the
 * upper label and the age from _calage in that year as the lower label.
 */
public static String  _pflyyearu_click() throws Exception{
int _flyage = 0;
int _i = 0;
_oldflyye = _flyye;
_rotateview(mostCurrent._frmflylbyear.getObject());
mostCurrent._viewtarget = mostCurrent._pflyyearu;
mostCurrent._viewtarget2 = mostCurrent._pflyyeard;
mostCurrent._frmflylbyear.setColor(_colorbackground);
mostCurrent._frmflylbyear.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(_colorbackground);
mostCurrent._frmflylbmonth.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(_colorbackground);
mostCurrent._frmflylbday.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(_colorbackground);
mostCurrent._frmflylbtime.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(_colorbackground);
mostCurrent._frmflylby10.setTextColor(Colors.White);
mostCurrent._frmflylbyear.setColor(Colors.White);
mostCurrent._frmflylbyear.setTextColor(Colors.Black);
mostCurrent._lbseky10.setVisible(true);
mostCurrent._lbseky10.setText(BA.ObjectToCharSequence("\u0e2d\u0e32\u0e22\u0e38"));
_selectpanel = 4;
// The age uses the clamped birth fields; column i+1 shows it plus i.
_flyage = _calage(BA.NumberToString(_ye),BA.NumberToString(_mo),BA.NumberToString(_da),BA.NumberToString(_flyye),BA.NumberToString(_flymo),_flyda);
for (_i = 0; _i <= 9; _i++) {
// Year indices for year+i are the chosen year's indices plus i.
mostCurrent._pu[_i+1].setBitmap(_setrasiup(_flyyear_u+_i).getObject());
mostCurrent._pd[_i+1].setBitmap(_setrasidn(_flyyear_d+_i).getObject());
mostCurrent._plu[_i+1].setText(BA.ObjectToCharSequence(_flyye+_i+543));
mostCurrent._pld[_i+1].setText(BA.ObjectToCharSequence(_flyage+_i));
mostCurrent._puyesno[_i+1].setBitmap(_iswantelementup(_flyyear_u+_i).getObject());
mostCurrent._pdyesno[_i+1].setBitmap(_iswantelementdn(_flyyear_d+_i).getObject());
 }
for (_i = 11; _i <= 31; _i++) {
mostCurrent._pu[_i].setVisible(false);
mostCurrent._pd[_i].setVisible(false);
mostCurrent._plu[_i].setVisible(false);
mostCurrent._pld[_i].setVisible(false);
mostCurrent._puyesno[_i].setVisible(false);
mostCurrent._pdyesno[_i].setVisible(false);
 }
mostCurrent._scrollviewm.setScrollPosition(0);
_flyye = _oldflyye;
return "";
}
public static String  _process_globals() throws Exception{
_goodrasiup = "";
_goodrasidn = "";
return "";
}
/**
 * Opens the ten-year strip from the _sp arrays that _caly10 filled, so those must be computed
 * first; the small label shows _sekfirst_y10 between fixed text.
 */
public static String  _py10u_click() throws Exception{
int _i = 0;
_rotateview(mostCurrent._frmflylby10.getObject());
mostCurrent._viewtarget = mostCurrent._py10u;
mostCurrent._viewtarget2 = mostCurrent._py10d;
mostCurrent._frmflylbyear.setColor(_colorbackground);
mostCurrent._frmflylbyear.setTextColor(Colors.White);
mostCurrent._frmflylbmonth.setColor(_colorbackground);
mostCurrent._frmflylbmonth.setTextColor(Colors.White);
mostCurrent._frmflylbday.setColor(_colorbackground);
mostCurrent._frmflylbday.setTextColor(Colors.White);
mostCurrent._frmflylbtime.setColor(_colorbackground);
mostCurrent._frmflylbtime.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(_colorbackground);
mostCurrent._frmflylby10.setTextColor(Colors.White);
mostCurrent._frmflylby10.setColor(Colors.White);
mostCurrent._frmflylby10.setTextColor(Colors.Black);
mostCurrent._lbseky10.setVisible(true);
mostCurrent._lbseky10.setText(BA.ObjectToCharSequence("+"+BA.NumberToString(_sekfirst_y10)+"\u0e14"));
for (_i = 1; _i <= 10; _i++) {
mostCurrent._pu[_i].setBitmap(_setrasiup(_spuu[_i]).getObject());
mostCurrent._pd[_i].setBitmap(_setrasidn(_spdd[_i]).getObject());
mostCurrent._plu[_i].setText(BA.ObjectToCharSequence(_splu[_i]));
mostCurrent._pld[_i].setText(BA.ObjectToCharSequence(_spld[_i]));
mostCurrent._puyesno[_i].setBitmap(_iswantelementup(_spuu[_i]).getObject());
mostCurrent._pdyesno[_i].setBitmap(_iswantelementdn(_spdd[_i]).getObject());
 }
for (_i = 11; _i <= 31; _i++) {
mostCurrent._pu[_i].setVisible(false);
mostCurrent._pd[_i].setVisible(false);
mostCurrent._plu[_i].setVisible(false);
mostCurrent._pld[_i].setVisible(false);
mostCurrent._puyesno[_i].setVisible(false);
mostCurrent._pdyesno[_i].setVisible(false);
 }
mostCurrent._scrollviewm.setScrollPosition(0);
_selectpanel = 0;
return "";
}
/**
 * Turns the view to 90 degrees over 320 ms and back once in reverse, 640 ms in all; the animation
 * has no event name.
 */
public static String  _rotateview(Object _v) throws Exception{
AnimationWrapper _ani = null;
_ani = new AnimationWrapper();
_ani.InitializeRotate(mostCurrent.activityBA,"",0,90);
_ani.setDuration(320);
_ani.setRepeatCount(1);
_ani.setRepeatMode(_ani.REPEAT_REVERSE);
_ani.Start((View)(_v));
return "";
}
/**
 * Any scroll shows the arrows; the end of a pick hides them again.
 */
public static String  _scrollviewm_scrollchanged(int _position) throws Exception{
mostCurrent._btnleft.setVisible(true);
mostCurrent._btnright.setVisible(true);
return "";
}
/**
 * Index -1 loads 0u.gif; any other index goes through b2a._rangenumber with 12 and names the file,
 * so 7 loads 7d.gif.
 */
public static CanvasWrapper.BitmapWrapper  _setrasidn(int _i) throws Exception{
int _n = 0;
new CanvasWrapper.BitmapWrapper();
if (_i==-1) { 
return Common.LoadBitmap(File.getDirAssets(),"0u.gif");
 }else {
_n = (int) (b2a._rangenumber(mostCurrent.activityBA,_i,12.0));
return Common.LoadBitmap(File.getDirAssets(),BA.NumberToString(_n)+"d.gif");
 }
}
/**
 * Same as _setrasidn, with 10 and the u suffix.
 */
public static CanvasWrapper.BitmapWrapper  _setrasiup(int _i) throws Exception{
int _n = 0;
new CanvasWrapper.BitmapWrapper();
if (_i==-1) { 
return Common.LoadBitmap(File.getDirAssets(),"0u.gif");
 }else {
_n = (int) (b2a._rangenumber(mostCurrent.activityBA,_i,10.0));
return Common.LoadBitmap(File.getDirAssets(),BA.NumberToString(_n)+"u.gif");
 }
}
public static char  _strat(String _str,int _i) throws Exception{
return _str.charAt(_i);
}
public static int  _strindexof(String _str,String _str1,int _i) throws Exception{
return _str.indexOf(_str1,_i);
}
/**
 * Whole days from the fixed date parsed as 01/09/1800 to the given date, rounded up; months 0 and
 * 13 roll into the neighbouring year first.
 */
public static long  _sumday(String _yee,String _month,int _day) throws Exception{
double _days = 0.0;
if ((_month).equals(BA.NumberToString(0))) { 
_month = BA.NumberToString(12);
_yee = BA.NumberToString(Double.parseDouble(_yee)-1);
 }else 
if ((_month).equals(BA.NumberToString(13))) { 
_month = BA.NumberToString(1);
_yee = BA.NumberToString(Double.parseDouble(_yee)+1);
 };
// whole days since 1 Jan 1800, never negative
double _diff = DateTime.DateParse(_month+"/"+BA.NumberToString(_day)+"/"+_yee)-DateTime.DateParse("01/09/1800");
// Milliseconds over 8.64E07 give days, rounded up, so 10.2 days count as 11; a negative result
// leaves _days at 0.
double _ceil = Common.Ceil(_diff/8.64E07);
if (!(_ceil<0.0)) { 
_days = _ceil;};
return (long) (_days);
}
/**
 * Redraws the eight chosen-date images from the fly index fields.
 */
public static String  _updateflyscreen() throws Exception{
mostCurrent._pflytimeu.setBitmap(_setrasiup(_flytime_u).getObject());
mostCurrent._pflydayu.setBitmap(_setrasiup(_flyday_u).getObject());
mostCurrent._pflymonthu.setBitmap(_setrasiup(_flymonth_u).getObject());
mostCurrent._pflyyearu.setBitmap(_setrasiup(_flyyear_u).getObject());
mostCurrent._pflytimed.setBitmap(_setrasidn(_flytime_d).getObject());
mostCurrent._pflydayd.setBitmap(_setrasidn(_flyday_d).getObject());
mostCurrent._pflymonthd.setBitmap(_setrasidn(_flymonth_d).getObject());
mostCurrent._pflyyeard.setBitmap(_setrasidn(_flyyear_d).getObject());
return "";
}
/**
 * Sets the title from the clamped birth fields, with the year plus 543 and the time as H:MM, then
 * draws the eight birth images.
 */
public static String  _updatemainscreen() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e40\u0e01\u0e34\u0e14 "+BA.NumberToString(_da)+" "+b2a._namemonth(mostCurrent.activityBA,_mo)+" "+BA.NumberToString((_ye+543))+"  \u0e40\u0e27\u0e25\u0e32 "+BA.NumberToString(Common.Floor(_ti/(double)100))+":"+Common.NumberFormat(_ti%100,2,0)+" \u0e19."));
mostCurrent._ptimeu.setBitmap(_setrasiup(_time_u).getObject());
mostCurrent._pdayu.setBitmap(_setrasiup(_day_u).getObject());
mostCurrent._pmonthu.setBitmap(_setrasiup(_month_u).getObject());
mostCurrent._pyearu.setBitmap(_setrasiup(_year_u).getObject());
mostCurrent._ptimed.setBitmap(_setrasidn(_time_d).getObject());
mostCurrent._pdayd.setBitmap(_setrasidn(_day_d).getObject());
mostCurrent._pmonthd.setBitmap(_setrasidn(_month_d).getObject());
mostCurrent._pyeard.setBitmap(_setrasidn(_year_d).getObject());
return "";
}
/**
 * A non-numeric string gives 0, and decimals are cut, so 2567.9 gives 2567.
 */
public static int  _val(String _i) throws Exception{
if (Common.IsNumber(_i)) { 
return (int)(Double.parseDouble(_i));
 }else {
return 0;
 }
}
}
