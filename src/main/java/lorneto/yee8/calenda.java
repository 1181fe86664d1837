/*
 * Shows a full-screen picker for a birth date and time: a year row, twelve month buttons, a
 * weekday header, a 42-cell day grid, and a sliding panel with hour and minute spinners.
 * _activity_create copies main._ye, main._mo, main._da and main._ti into the static _cl fields,
 * builds every view, and calls _updatecalenda. _updatecalenda lays the selected month into the
 * grid and fills the start-of-month label through _getdateandtimestartmonth. Click handlers change
 * the _cl fields and call _updatecalenda again. The continue label writes year, month and day back
 * to main and plays a shrink animation; when the animation ends, the five main values are saved to
 * a file and the activity finishes. The rest is lifecycle glue that hands Android callbacks to the
 * B4A runtime object processBA as named events and hooks.
 */
package lorneto.yee8;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The views and state are static or reached through mostCurrent, so every event handler below
 * works on whichever instance is currently in front.
 */
public class calenda extends Activity implements B4AActivity{
	/**
	 * Set once WaitForLayout has seen a laid-out root. Each onCreate resets it so the layout wait
	 * runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The instance the static handlers act on. onCreate and onResume set it, and onPause clears
     * it. Several methods compare against it so that late callbacks from an older instance do
     * nothing.
     */
    public static calenda mostCurrent;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it so that two
     * copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
	
    /**
     * Process-wide runtime object. Only the first onCreate creates it, and it is kept across
     * instances. All events and hooks go through it.
     */
    public static BA processBA;
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	/**
	 * The date and time being edited. _activity_create loads them from main, and the click and
	 * spinner handlers change them. _closeandreturn copies year, month and day back; hour and
	 * minute go back only through _paneltime_ok_click.
	 */
	public static int _clyear = 0;
public static int _clmonth = 0;
public static int _clday = 0;
public static int _clhour = 0;
public static int _clminute = 0;
	ActivityWrapper _activity;
	BA activityBA;
    BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Caches the result of subExists. It is looked up on the first key event and reused for later
	 * ones.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public Common __c = null;
public PanelWrapper _panelcalenda = null;
public PanelWrapper _paneltime = null;
/**
 * Indexed 1 to 12 by month number. Slot 0 stays the placeholder wrapper created in _globals.
 */
public ButtonWrapper[] _cmonth = null;
/**
 * Indexed 1 to 42 by grid cell, row by row. Slot 0 is pointed at the cell showing the selected
 * day, so the next day click can reset that cell's colors.
 */
public ButtonWrapper[] _cday = null;
public ButtonWrapper _btndecyear = null;
public ButtonWrapper _btnincyear = null;
public ButtonWrapper _lbcalendayear = null;
public ButtonWrapper _paneltime_cancel = null;
public ButtonWrapper _paneltime_ok = null;
public LabelWrapper _lbcyeareng = null;
public LabelWrapper _lbdatetimestartmonth = null;
public LabelWrapper _ptlbbirthtime = null;
public LabelWrapper _ptok = null;
public SpinnerWrapper _spnhour = null;
public SpinnerWrapper _spnminute = null;
public main _main = null;
public imei _imei = null;
public sn _sn = null;
public b2a _b2a = null;
public database _database = null;
public pakee _pakee = null;
public fly8yeenew _fly8yeenew = null;
public screensetting _screensetting = null;
public screensettingcode _screensettingcode = null;

	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the current size
	 * into the layout params and runs afterFirstLayout once. It returns without acting if a layout
	 * already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
	/**
	 * Raises the "globals" event, which runs _globals and replaces every view wrapper of
	 * mostCurrent with a fresh one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.calenda");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (calenda).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Creates the per-instance activityBA, then runs process globals, _globals and activity_create
	 * in that order, because activity_create fills the wrappers that _globals creates. The second
	 * mostCurrent check covers an instance replaced while activity_create was running, so only the
	 * current one is unpaused and gets activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.calenda");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lorneto.yee8.calenda", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (calenda) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (calenda) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is invalidated by reflection, so it is rebuilt with
        // any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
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
	 * Raises the click event with the item title as the sender. Returning true marks the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return calenda.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				if (hkd.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        BA.LogInfo("** Activity (calenda) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		// The first resume after onCreate skips this because activityBA is still null, and
		// afterFirstLayout raises activity_resume itself. Later resumes post a ResumeMessage.
		if (activityBA != null) { //will skip only first time
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Runs on the handler after onResume. It unpauses and raises activity_resume only if the
	 * instance it was made for is still mostCurrent.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			calenda mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (calenda) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}
	/**
	 * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
	 * failure, including a missing class or method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _buttonwidth = 0;
int _buttonheight = 0;
int _imonth = 0;
int _iday = 0;
int _m1 = 0;
int _m = 0;
int _tspwidth = 0;
int _i = 0;
ButtonWrapper _cmonthbutton = null;
ButtonWrapper _cdday = null;
ButtonWrapper _cdaybutton = null;
LabelWrapper _lbtime2 = null;
LabelWrapper _lbtitle = null;
_clyear = main._ye;
_clmonth = main._mo;
_clday = main._da;
// main._ti holds the time as hour*100+minute, so 1830 gives _clhour 18 and _clminute 30.
_clhour = (int) (main._ti/100.0);
_clminute = main._ti%100;
// The calendar panel fills the whole activity. Every other view is placed on it at dip offsets
// multiplied by main._mydip, with text sizes offset by main._fontsizeinc.
mostCurrent._panelcalenda.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelcalenda.setColor(Colors.RGB(250,250,250));
mostCurrent._activity.AddView(mostCurrent._panelcalenda.getObject(),0,0,Common.PerXToCurrent(100.0f,mostCurrent.activityBA),Common.PerYToCurrent(100.0f,mostCurrent.activityBA));
// This button serves as a year label. It has no event name, so clicks raise nothing, and
// _updatecalenda later replaces its text with the year plus 543.
mostCurrent._lbcalendayear.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbcalendayear.setColor(Colors.RGB(250,250,250));
mostCurrent._lbcalendayear.setText(BA.ObjectToCharSequence(Integer.valueOf(_clyear)));
mostCurrent._lbcalendayear.setTextColor(Colors.RGB(90,14,14));
mostCurrent._lbcalendayear.setTextSize(main._fontsizeinc+24);
mostCurrent._panelcalenda.AddView(mostCurrent._lbcalendayear.getObject(),(int) (Common.DipToCurrent(110)*main._mydip),(int) (Common.DipToCurrent(9)*main._mydip),(int) (Common.DipToCurrent(100)*main._mydip),(int) (Common.DipToCurrent(44)*main._mydip));
mostCurrent._btndecyear.Initialize(mostCurrent.activityBA,"BtnDecYear");
mostCurrent._btndecyear.setColor(Colors.White);
mostCurrent._btndecyear.setText(BA.ObjectToCharSequence("<"));
mostCurrent._btndecyear.setTextColor(Colors.RGB(240,140,0));
mostCurrent._btndecyear.setTextSize(main._fontsizeinc+18);
mostCurrent._panelcalenda.AddView(mostCurrent._btndecyear.getObject(),(int) (Common.DipToCurrent(60)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(48)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._btnincyear.Initialize(mostCurrent.activityBA,"BtnIncYear");
mostCurrent._btnincyear.setColor(Colors.White);
mostCurrent._btnincyear.setText(BA.ObjectToCharSequence(">"));
mostCurrent._btnincyear.setTextColor(Colors.RGB(240,140,0));
mostCurrent._btnincyear.setTextSize(main._fontsizeinc+18);
mostCurrent._panelcalenda.AddView(mostCurrent._btnincyear.getObject(),(int) (Common.DipToCurrent(210)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(48)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._btndecyear.Initialize(mostCurrent.activityBA,"BtnDec10Year");
mostCurrent._btndecyear.setColor(Colors.White);
mostCurrent._btndecyear.setText(BA.ObjectToCharSequence("<<"));
mostCurrent._btndecyear.setTextColor(Colors.RGB(255,190,0));
mostCurrent._btndecyear.setTextSize(main._fontsizeinc+18);
mostCurrent._panelcalenda.AddView(mostCurrent._btndecyear.getObject(),(int) (Common.DipToCurrent(10)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(48)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._btnincyear.Initialize(mostCurrent.activityBA,"BtnInc10Year");
mostCurrent._btnincyear.setColor(Colors.White);
mostCurrent._btnincyear.setText(BA.ObjectToCharSequence(">>"));
mostCurrent._btnincyear.setTextColor(Colors.RGB(255,190,0));
mostCurrent._btnincyear.setTextSize(main._fontsizeinc+18);
mostCurrent._panelcalenda.AddView(mostCurrent._btnincyear.getObject(),(int) (Common.DipToCurrent(260)*main._mydip),(int) (Common.DipToCurrent(13)*main._mydip),(int) (Common.DipToCurrent(48)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._lbdatetimestartmonth.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbdatetimestartmonth.setColor(Colors.RGB(250,250,250));
// This starting text is overwritten when _updatecalenda runs at the end of this method.
mostCurrent._lbdatetimestartmonth.setText(BA.ObjectToCharSequence("วันเริ่มสาร์ท: 6 เวลา: 18:00 น"));
mostCurrent._lbdatetimestartmonth.setTextColor(Colors.RGB(158,158,140));
mostCurrent._lbdatetimestartmonth.setTextSize(main._fontsizeinc+12);
mostCurrent._panelcalenda.AddView(mostCurrent._lbdatetimestartmonth.getObject(),(int) (Common.DipToCurrent(160)*main._mydip),(int) (Common.DipToCurrent(140)*main._mydip),(int) (Common.DipToCurrent(150)*main._mydip),(int) (Common.DipToCurrent(20)*main._mydip));
mostCurrent._lbcyeareng.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbcyeareng.setColor(Colors.RGB(250,250,250));
mostCurrent._lbcyeareng.setText(BA.ObjectToCharSequence("ค.ศ. "+BA.NumberToString(_clyear)));
mostCurrent._lbcyeareng.setTextColor(Colors.Gray);
mostCurrent._lbcyeareng.setTextSize(main._fontsizeinc+10);
mostCurrent._panelcalenda.AddView(mostCurrent._lbcyeareng.getObject(),(int) (Common.DipToCurrent(210)*main._mydip),(int) (Common.DipToCurrent(51)*main._mydip),(int) (Common.DipToCurrent(50)*main._mydip),(int) (Common.DipToCurrent(20)*main._mydip));
 // month buttons: 2 rows of 6, CMonth(1..12)
_buttonwidth = (int) (Common.DipToCurrent(48)*main._mydip);
_buttonheight = (int) (Common.DipToCurrent(33)*main._mydip);
_imonth = 0;
{
final int limit52 = 1;
for (_m1 = 0; _m1 <= limit52; _m1++) {
{
final int limit54 = 5;
for (_m = 0; _m <= limit54; _m++) {
_cmonthbutton = new ButtonWrapper();
_cmonthbutton.Initialize(mostCurrent.activityBA,"BtnCMonthClick");
_cmonthbutton.setColor(Colors.LightGray);
_imonth = _imonth+1;
_cmonthbutton.setTextSize(main._fontsizeinc+13);
_cmonthbutton.setTextColor(Colors.Black);
_cmonthbutton.setText(BA.ObjectToCharSequence(b2a._namemonth(mostCurrent.activityBA,_imonth)));
_cmonthbutton.setTag(_imonth);
mostCurrent._cmonth[_imonth] = _cmonthbutton;
// The month loaded from main starts highlighted.
if (_imonth==_clmonth) { 
_cmonthbutton.setColor(Colors.RGB(255,190,0));
_cmonthbutton.setTextColor(Colors.White);
 };
mostCurrent._panelcalenda.AddView(_cmonthbutton.getObject(),(int) (Common.DipToCurrent(12)*main._mydip+_buttonwidth*_m+2*_m),(int) (Common.DipToCurrent(64)*main._mydip+_buttonheight*_m1+2*_m1),_buttonwidth,_buttonheight);
 }
};
 }
};
 // weekday header row
_buttonwidth = (int) (Common.DipToCurrent(41)*main._mydip);
_buttonheight = (int) (Common.DipToCurrent(33)*main._mydip);
_iday = 0;
{
final int limit65 = 6;
for (_m = 0; _m <= limit65; _m++) {
_cdday = new ButtonWrapper();
_cdday.Initialize(mostCurrent.activityBA,"");
_cdday.setColor(Colors.RGB(255,220,0));
_iday = _iday+1;
_cdday.setTextSize(main._fontsizeinc+13);
_cdday.setTextColor(Colors.Black);
_cdday.setText(BA.ObjectToCharSequence(b2a._nameday(mostCurrent.activityBA,_iday)));
mostCurrent._panelcalenda.AddView(_cdday.getObject(),(int) (Common.DipToCurrent(12)*main._mydip+_buttonwidth*_m+2*_m),(int) (Common.DipToCurrent(165)*main._mydip),_buttonwidth,_buttonheight);
 }
};
 // day grid: 6 rows of 7, CDay(1..42)
_buttonwidth = (int) (Common.DipToCurrent(41)*main._mydip);
_buttonheight = (int) (Common.DipToCurrent(33)*main._mydip);
_iday = 0;
{
final int limit74 = 5;
for (_m1 = 0; _m1 <= limit74; _m1++) {
{
final int limit76 = 6;
for (_m = 0; _m <= limit76; _m++) {
_cdaybutton = new ButtonWrapper();
_cdaybutton.Initialize(mostCurrent.activityBA,"BtnCDayClick");
_cdaybutton.setColor(Colors.RGB(158,158,140));
_iday = _iday+1;
_cdaybutton.setTextSize(main._fontsizeinc+13);
_cdaybutton.setTextColor(Colors.Black);
_cdaybutton.setText(BA.ObjectToCharSequence(Integer.valueOf(_iday)));
mostCurrent._cday[_iday] = _cdaybutton;
mostCurrent._panelcalenda.AddView(_cdaybutton.getObject(),(int) (Common.DipToCurrent(12)*main._mydip+_buttonwidth*_m+2*_m),(int) (Common.DipToCurrent(200)*main._mydip+_buttonheight*_m1+2*_m1),_buttonwidth,_buttonheight);
 }
};
 }
};
// Clicking this label raises PTLbBirthTime, and _ptlbbirthtime_click slides the time panel open.
mostCurrent._ptlbbirthtime.Initialize(mostCurrent.activityBA,"PTLbBirthTime");
mostCurrent._panelcalenda.AddView(mostCurrent._ptlbbirthtime.getObject(),(int) (Common.DipToCurrent(12)*main._mydip),(int) (Common.DipToCurrent(420)*main._mydip),(int) (Common.DipToCurrent(200)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._ptlbbirthtime.setText(BA.ObjectToCharSequence("เวลาเกิด xx/xx/xxxx"));
mostCurrent._ptlbbirthtime.setTextSize(main._fontsizeinc+14);
mostCurrent._ptlbbirthtime.setGravity(Gravity.CENTER);
mostCurrent._ptlbbirthtime.setTextColor(Colors.Black);
mostCurrent._ptlbbirthtime.setColor(Colors.RGB(255,220,0));
// Must run after the label is initialized, because it sets the label's text from main._ti.
_updatebirthtimelabel();
// Clicking this label raises PTOK, and _ptok_click writes the date back and closes.
mostCurrent._ptok.Initialize(mostCurrent.activityBA,"PTOK");
mostCurrent._panelcalenda.AddView(mostCurrent._ptok.getObject(),(int) (Common.DipToCurrent(220)*main._mydip),(int) (Common.DipToCurrent(420)*main._mydip),(int) (Common.DipToCurrent(82)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
mostCurrent._ptok.setText(BA.ObjectToCharSequence("ไปต่อ"));
mostCurrent._ptok.setTextSize(main._fontsizeinc+14);
mostCurrent._ptok.setGravity(Gravity.CENTER);
mostCurrent._ptok.setTextColor(Colors.White);
mostCurrent._ptok.setColor(Colors.RGB(158,158,140));
// The time panel starts at 75% of the height and is 23% tall. It stays hidden until the birth-time
// label is clicked, and BringToFront keeps it above the day grid.
_tspwidth = Common.PerXToCurrent(28.0f,mostCurrent.activityBA);
mostCurrent._paneltime.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneltime.setColor(Colors.RGB(255,255,235));
mostCurrent._panelcalenda.AddView(mostCurrent._paneltime.getObject(),Common.PerXToCurrent(2.0f,mostCurrent.activityBA),Common.PerYToCurrent(75.0f,mostCurrent.activityBA),Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.PerXToCurrent(4.0f,mostCurrent.activityBA),Common.PerYToCurrent(23.0f,mostCurrent.activityBA));
mostCurrent._paneltime.BringToFront();
mostCurrent._spnhour.Initialize(mostCurrent.activityBA,"SpnHour");
mostCurrent._spnhour.setTextColor(Colors.RGB(90,14,14));
mostCurrent._spnminute.Initialize(mostCurrent.activityBA,"SpnMinute");
mostCurrent._spnminute.setTextColor(Colors.RGB(90,14,14));
// The hour spinner starts at 28% of the width. The ":" label sits in the 6-dip gap between the
// hour and minute spinners.
mostCurrent._paneltime.AddView(mostCurrent._spnhour.getObject(),_tspwidth,Common.PerYToCurrent(3.0f,mostCurrent.activityBA),(int) (Common.DipToCurrent(90)*main._mydip),(int) (Common.DipToCurrent(40)*main._mydip));
mostCurrent._paneltime.AddView(mostCurrent._spnminute.getObject(),(int) (_tspwidth+(Common.DipToCurrent(90)+Common.DipToCurrent(6))*main._mydip),Common.PerYToCurrent(3.0f,mostCurrent.activityBA),(int) (Common.DipToCurrent(96)*main._mydip),(int) (Common.DipToCurrent(40)*main._mydip));
_lbtime2 = new LabelWrapper();
_lbtime2.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneltime.AddView(_lbtime2.getObject(),(int) (_tspwidth+Common.DipToCurrent(90)*main._mydip),Common.PerYToCurrent(3.0f,mostCurrent.activityBA),(int) (Common.DipToCurrent(6)*main._mydip),(int) (Common.DipToCurrent(36)*main._mydip));
_lbtime2.setText(BA.ObjectToCharSequence(":"));
_lbtime2.setTextSize(main._fontsizeinc+16);
_lbtime2.setGravity(Gravity.CENTER);
_lbtitle = new LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneltime.AddView(_lbtitle.getObject(),Common.PerXToCurrent(2.0f,mostCurrent.activityBA),Common.PerYToCurrent(3.0f,mostCurrent.activityBA),(int) (Common.DipToCurrent(86)*main._mydip),(int) (Common.DipToCurrent(40)*main._mydip));
_lbtitle.setText(BA.ObjectToCharSequence("เวลาเกิด"));
_lbtitle.setTextSize(main._fontsizeinc+16);
_lbtitle.setGravity(Gravity.CENTER);
_lbtitle.setTextColor(Colors.RGB(90,14,14));
mostCurrent._paneltime_cancel.Initialize(mostCurrent.activityBA,"PanelTime_Cancel");
mostCurrent._paneltime.AddView(mostCurrent._paneltime_cancel.getObject(),Common.PerXToCurrent(10.0f,mostCurrent.activityBA),Common.PerYToCurrent(14.0f,mostCurrent.activityBA),Common.PerXToCurrent(33.0f,mostCurrent.activityBA),Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._paneltime_cancel.setText(BA.ObjectToCharSequence("ยกเลิก"));
mostCurrent._paneltime_cancel.setColor(Colors.RGB(255,190,0));
mostCurrent._paneltime_cancel.setTextSize(main._fontsizeinc+12);
mostCurrent._paneltime_ok.Initialize(mostCurrent.activityBA,"PanelTime_OK");
mostCurrent._paneltime.AddView(mostCurrent._paneltime_ok.getObject(),Common.PerXToCurrent(52.0f,mostCurrent.activityBA),Common.PerYToCurrent(14.0f,mostCurrent.activityBA),Common.PerXToCurrent(33.0f,mostCurrent.activityBA),Common.PerXToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._paneltime_ok.setText(BA.ObjectToCharSequence("ตกลง"));
mostCurrent._paneltime_ok.setColor(Colors.RGB(255,220,0));
mostCurrent._paneltime_ok.setTextSize(main._fontsizeinc+12);
mostCurrent._paneltime.setVisible(Common.False);
{
// Items are the numbers 0 to 23 and 0 to 59 in order, so each position equals its value.
// setSelectedIndex and the itemclick handlers rely on this.
final int limit102 = 23;
for (_i = 0; _i <= limit102; _i++) {
mostCurrent._spnhour.Add(BA.NumberToString(_i));
 }
};
{
final int limit104 = 59;
for (_i = 0; _i <= limit104; _i++) {
mostCurrent._spnminute.Add(BA.NumberToString(_i));
 }
};
// Selecting by _clhour and _clminute needs main._ti to give an hour in 0..23 and a minute in
// 0..59.
mostCurrent._spnhour.setSelectedIndex(_clhour);
mostCurrent._spnminute.setSelectedIndex(_clminute);
mostCurrent._spnhour.setTextSize(main._fontsizeinc+14);
mostCurrent._spnminute.setTextSize(main._fontsizeinc+14);
// Needs _cday and the labels built above, so it runs last.
_updatecalenda();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("กรุณาเลือกวันเวลาเกิด"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btncdayclick_click() throws Exception{
ButtonWrapper _cday = null;
// Restores the default colors on the previously selected cell in _cday[0], stores the clicked
// button there, and highlights it. The day comes from the button text, so "17" sets _clday to 17;
// parseDouble throws on text that is not a number.
b2a._rotatebutton(mostCurrent.activityBA);
_cday = new ButtonWrapper();
_cday.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
 // CDay(0) holds the currently selected day button
mostCurrent._cday[0].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[0].setTextColor(Colors.Black);
mostCurrent._cday[0] = _cday;
_cday.setColor(Colors.DarkGray);
_cday.setTextColor(Colors.White);
_clday = (int)(Double.parseDouble(_cday.getText()));
return "";
}
public static String  _btncmonthclick_click() throws Exception{
ButtonWrapper _cmonth = null;
int _i = 0;
// Resets all 12 month buttons and highlights the clicked one, then clears the highlight from all
// 42 day cells. The month is read from the button's tag before redrawing. _clday is kept, and
// _updatecalenda clamps it when the new month is shorter, so 31 becomes 30 for a 30-day month.
b2a._rotatebutton(mostCurrent.activityBA);
_cmonth = new ButtonWrapper();
_cmonth.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
{
final int limit2 = 12;
for (_i = 1; _i <= limit2; _i++) {
mostCurrent._cmonth[_i].setColor(Colors.LightGray);
mostCurrent._cmonth[_i].setTextColor(Colors.Black);
 }
};
_cmonth.setColor(Colors.RGB(255,190,0));
_cmonth.setTextColor(Colors.White);
{
final int limit4 = 42;
for (_i = 1; _i <= limit4; _i++) {
mostCurrent._cday[_i].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[_i].setTextColor(Colors.Black);
 }
};
_clmonth = (int)(BA.ObjectToNumber(_cmonth.getTag()));
_updatecalenda();
return "";
}
public static String  _btndec10year_click() throws Exception{
int _i = 0;
// Moves ten years back but not below 1800, so 1805 becomes 1800. Day highlights are cleared first
// because _updatecalenda colors only the new selected cell.
_clyear = _clyear-10;
if (_clyear<1800) { 
_clyear = 1800;};
{
final int limit2 = 42;
for (_i = 1; _i <= limit2; _i++) {
mostCurrent._cday[_i].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[_i].setTextColor(Colors.Black);
 }
};
_updatecalenda();
return "";
}
public static String  _btndecyear_click() throws Exception{
int _i = 0;
// Same as the ten-year step but by one year, with the same 1800 floor.
_clyear = _clyear-1;
if (_clyear<1800) { 
_clyear = 1800;};
{
final int limit2 = 42;
for (_i = 1; _i <= limit2; _i++) {
mostCurrent._cday[_i].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[_i].setTextColor(Colors.Black);
 }
};
_updatecalenda();
return "";
}
public static String  _btninc10year_click() throws Exception{
int _i = 0;
// There is no upper bound here; _closeandreturn later clamps the year to 2200.
_clyear = _clyear+10;
{
final int limit2 = 42;
for (_i = 1; _i <= limit2; _i++) {
mostCurrent._cday[_i].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[_i].setTextColor(Colors.Black);
 }
};
_updatecalenda();
return "";
}
public static String  _btnincyear_click() throws Exception{
int _i = 0;
_clyear = _clyear+1;
{
final int limit2 = 42;
for (_i = 1; _i <= limit2; _i++) {
mostCurrent._cday[_i].setColor(Colors.RGB(158,158,140));
mostCurrent._cday[_i].setTextColor(Colors.Black);
 }
};
_updatecalenda();
return "";
}
public static int  _calthaiday(long _value) throws Exception{
int _vdayindex = 0;
// Reduces the value by five successive remainders and maps a remainder of 0 to 15, so any
// non-negative input gives 1 to 15. Input 20 stays 20 through the first four steps, and 20 mod 15
// gives 5. Input 16168 gives 0 and so returns 15.
_vdayindex = (int) (_value%16168L);
_vdayindex = _vdayindex%1447;
_vdayindex = _vdayindex%251;
_vdayindex = _vdayindex%59;
_vdayindex = _vdayindex%15;
if (_vdayindex==0) { 
_vdayindex = 15;
 };
return _vdayindex;
}
public static String  _closeandreturn() throws Exception{
// Clamps the year to 1900..2200 before writing, so 1850 is stored as 1900. Hour and minute are not
// written here. The save and finish happen only when the animation started by _minimizepanel ends.
if (_clyear<1900) { 
_clyear = 1900;};
if (_clyear>2200) { 
_clyear = 2200;};
main._ye = _clyear;
main._mo = _clmonth;
main._da = _clday;
_minimizepanel();
return "";
}
public static String  _closeandreturn1_animationend() throws Exception{
// Handles the end of the CloseAndReturn1 animation: it saves all five main values, then finishes
// the activity.
_savepref();
mostCurrent._activity.Finish();
return "";
}
public static String  _getdateandtimestartmonth(double _tyear,double _tseason) throws Exception{
double _vt = 0;
String _longitude = "";
String _day = "";
double _d2 = 0;
double _l2 = 0;
double _r2 = 0;
double _m2 = 0;
double _m4 = 0;
double _daysun = 0;
double _vd1 = 0;
String _vd3 = "";
double _vd6 = 0;
double _vd7 = 0;
double _sunlong = 0;
double _sunlongnext = 0;
String _gap = "";
double _resultday = 0;
String _remaining = "";
String _dailystep = "";
double _hours = 0;
double _resulthour = 0;
String _cminute = "";
 // longitude
_longitude = BA.NumberToString(104.8);
 // solar longitude at which the given month starts
switch (BA.switchObjectToInt(_tseason,2,3,4,5,6,7,8,9,10,11,12,1)) {
case 0: {
_vt = 315;
 break; }
case 1: {
_vt = 345;
 break; }
case 2: {
_vt = 15;
 break; }
case 3: {
_vt = 45;
 break; }
case 4: {
_vt = 75;
 break; }
case 5: {
_vt = 105;
 break; }
case 6: {
_vt = 135;
 break; }
case 7: {
_vt = 165;
 break; }
case 8: {
_vt = 195;
 break; }
case 9: {
_vt = 225;
 break; }
case 10: {
_vt = 255;
 break; }
case 11: {
_vt = 285;
 break; }
}
;
 // sun longitude on day 4 of the month
_day = BA.NumberToString(4);
// _d2 is longitude/15 minus 7.5 hours, so 104.8 gives about -0.513. A longitude outside ±181 uses
// 0.
_d2 = Double.parseDouble(_longitude) > -181.0 && Double.parseDouble(_longitude) < 181.0 ? 0.0 + (Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
_l2 = 1;
// Years up to 1585 set _l2 to 0, which drops both the century term _m2 and the constant 2 from the
// day count.
if (_tyear<=1585) { 
_l2 = 0;};
_r2 = Common.Floor(7.0*(Common.Floor((9.0+_tseason)/12.0)+_tyear)/4.0)*-1.0;
_m2 = Common.Floor((Common.Floor(Common.Floor((_tseason<9.0 ? -1.0 : 1.0)*Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_tseason-9.0)))/7.0)+_tyear)/100.0)+1.0)*3.0/4.0)*-1.0;
_m4 = _r2+Common.Floor(275.0*_tseason/9.0);
// Builds a day count from year, month and day, shifts it by _d2/24 and -7.5/24 days, offsets it by
// 2451545 and divides by 36525. The next lines turn that into the sun's longitude in degrees,
// converting degrees to radians by pi/180, and b2a._rangenumber brings the result into range with
// 360.
_daysun = (_l2*2.0+(_m2*_l2+(Double.parseDouble(_day)+_m4)+1721027.0)+367.0*_tyear-0.5+_d2/24.0-7.5/24.0-2451545.0)/36525.0;
_vd1 = 357.5291+35999.0503*_daysun-0.0001559*_daysun*_daysun-4.8e-07*_daysun*_daysun*_daysun;
_vd3 = BA.NumberToString(280.46645+36000.76983*_daysun+0.0003032*_daysun*_daysun);
_vd6 = (1.9146-0.004817*_daysun-1.4e-05*_daysun*_daysun)*Common.Sin(0.017453292519943295*_vd1);
_vd7 = (0.019993-_daysun*0.000101)*Common.Sin(2.0*0.017453292519943295*_vd1)+_vd6+Common.Sin(0.017453292519943295*3.0*_vd1)*0.00029+Double.parseDouble(_vd3);
_sunlong = b2a._rangenumber(mostCurrent.activityBA,_vd7,360.0);
_gap = BA.NumberToString(_vt-_sunlong);
// A gap of at least one degree moves forward floor(gap) days from day 4, treating one degree as
// about one day; a gap of 6.7 gives day 10. A smaller or negative gap keeps day 4 and leaves the
// rest to the hour step.
if (Double.parseDouble(_gap)>=1) { 
 // move forward by the remaining degrees and recompute
_resultday = Double.parseDouble(BA.NumberToString(Common.Floor(Double.parseDouble(_gap))))+4.0;
_day = BA.NumberToString(_resultday);
// This block repeats the day-4 computation with _day set to the new day. Any change to the
// formula must be made in all three copies.
_d2 = Double.parseDouble(_longitude) > -181.0 && Double.parseDouble(_longitude) < 181.0 ? 0.0 + (Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
_l2 = 1;
if (_tyear<=1585) { 
_l2 = 0;};
_r2 = Common.Floor(7.0*(Common.Floor((9.0+_tseason)/12.0)+_tyear)/4.0)*-1.0;
_m2 = Common.Floor((Common.Floor(Common.Floor((_tseason<9.0 ? -1.0 : 1.0)*Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_tseason-9.0)))/7.0)+_tyear)/100.0)+1.0)*3.0/4.0)*-1.0;
_m4 = _r2+Common.Floor(275.0*_tseason/9.0);
_daysun = (_l2*2.0+(_m2*_l2+(Double.parseDouble(_day)+_m4)+1721027.0)+367.0*_tyear-0.5+_d2/24.0-7.5/24.0-2451545.0)/36525.0;
_vd1 = 357.5291+35999.0503*_daysun-0.0001559*_daysun*_daysun-4.8e-07*_daysun*_daysun*_daysun;
_vd3 = BA.NumberToString(280.46645+36000.76983*_daysun+0.0003032*_daysun*_daysun);
_vd6 = (1.9146-0.004817*_daysun-1.4e-05*_daysun*_daysun)*Common.Sin(0.017453292519943295*_vd1);
_vd7 = (0.019993-_daysun*0.000101)*Common.Sin(2.0*0.017453292519943295*_vd1)+_vd6+Common.Sin(0.017453292519943295*3.0*_vd1)*0.00029+Double.parseDouble(_vd3);
_sunlong = b2a._rangenumber(mostCurrent.activityBA,_vd7,360.0);
 } else {
_resultday = 4.0;
 };
 // sun longitude on the following day
_day = BA.NumberToString(1.0+_resultday);
_d2 = Double.parseDouble(_longitude) > -181.0 && Double.parseDouble(_longitude) < 181.0 ? 0.0 + (Double.parseDouble(_longitude)/15.0-7.5) : 0.0;
_l2 = 1;
if (_tyear<=1585) { 
_l2 = 0;};
_r2 = Common.Floor(7.0*(Common.Floor((9.0+_tseason)/12.0)+_tyear)/4.0)*-1.0;
_m2 = Common.Floor((Common.Floor(Common.Floor((_tseason<9.0 ? -1.0 : 1.0)*Common.Floor(Double.parseDouble(BA.NumberToString(Common.Abs(_tseason-9.0)))/7.0)+_tyear)/100.0)+1.0)*3.0/4.0)*-1.0;
_m4 = _r2+Common.Floor(275.0*_tseason/9.0);
_daysun = (_l2*2.0+(_m2*_l2+(Double.parseDouble(_day)+_m4)+1721027.0)+367.0*_tyear-0.5+_d2/24.0-7.5/24.0-2451545.0)/36525.0;
_vd1 = 357.5291+35999.0503*_daysun-0.0001559*_daysun*_daysun-4.8e-07*_daysun*_daysun*_daysun;
_vd3 = BA.NumberToString(280.46645+36000.76983*_daysun+0.0003032*_daysun*_daysun);
_vd6 = (1.9146-0.004817*_daysun-1.4e-05*_daysun*_daysun)*Common.Sin(0.017453292519943295*_vd1);
_vd7 = (0.019993-_daysun*0.000101)*Common.Sin(2.0*0.017453292519943295*_vd1)+_vd6+Common.Sin(0.017453292519943295*3.0*_vd1)*0.00029+Double.parseDouble(_vd3);
_sunlongnext = b2a._rangenumber(mostCurrent.activityBA,_vd7,360.0);
 // interpolate the hour within the day
_remaining = BA.NumberToString(_vt-_sunlong);
_dailystep = BA.NumberToString(Common.Abs(_sunlongnext-_sunlong));
// The hour past midnight of _resultday is 24 * remaining / daily step. A remaining gap of 0.5 with
// a step of 1.0 gives 12 hours, shown as "12:0", because minutes are not zero-padded.
_hours = 24*(Double.parseDouble(_remaining)/Double.parseDouble(_dailystep));
_resulthour = Common.Floor(_hours);
// An hour of 24 or more moves the result into the next day.
if (_resulthour>=24) { 
_resultday = _resultday+1;
_resulthour = _resulthour-24;
_hours = _hours-24;
 };
// Minutes are the floor of the fractional hour times 60, so 12.75 hours gives 45.
_cminute = BA.NumberToString(Common.Floor((_hours-_resulthour)*60));
if (Double.parseDouble(_cminute)<0) { 
_cminute = BA.NumberToString(Double.parseDouble(_cminute)+60);
_resulthour = _resulthour-1;
 };
// Negative hours move back a day. Hours of -5.5 floor to -6 with 30 minutes, so day 4 becomes day
// 3 at 18:30.
if (_resulthour<0) { 
_resultday = _resultday-1;
_resulthour = _resulthour+24;
 };
// The result is the Thai prefixes followed by the day and hour:minute, with no number padding.
return "วันเริ่มสาร์ท: "+BA.NumberToString(_resultday)+"  เวลา: "+BA.NumberToString(_resulthour)+":"+_cminute;
}
public static String  _globals() throws Exception{
// Zeroes the _cl fields and creates fresh wrappers before activity_create runs. The arrays are 13
// and 43 long so that month and cell numbers can index them directly from 1, leaving slot 0 spare.
_clyear = 0;
_clmonth = 0;
_clday = 0;
_clhour = 0;
_clminute = 0;
mostCurrent._panelcalenda = new PanelWrapper();
mostCurrent._paneltime = new PanelWrapper();
mostCurrent._cmonth = new ButtonWrapper[13];
{
int d0 = mostCurrent._cmonth.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._cmonth[i0] = new ButtonWrapper();
}
}
;
mostCurrent._cday = new ButtonWrapper[43];
{
int d0 = mostCurrent._cday.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._cday[i0] = new ButtonWrapper();
}
}
;
mostCurrent._btndecyear = new ButtonWrapper();
mostCurrent._btnincyear = new ButtonWrapper();
mostCurrent._lbcalendayear = new ButtonWrapper();
mostCurrent._paneltime_cancel = new ButtonWrapper();
mostCurrent._paneltime_ok = new ButtonWrapper();
mostCurrent._lbcyeareng = new LabelWrapper();
mostCurrent._lbdatetimestartmonth = new LabelWrapper();
mostCurrent._ptlbbirthtime = new LabelWrapper();
mostCurrent._ptok = new LabelWrapper();
mostCurrent._spnhour = new SpinnerWrapper();
mostCurrent._spnminute = new SpinnerWrapper();
return "";
}
public static String  _minimizepanel() throws Exception{
AnimationWrapper _showani = null;
_showani = new AnimationWrapper();
// Scales the calendar panel from full size to zero over 400 ms. The event prefix CloseAndReturn1
// makes its end raise _closeandreturn1_animationend. The panel is set invisible right after the
// animation starts.
_showani.InitializeScaleCenter(mostCurrent.activityBA,"CloseAndReturn1",1,1,0,0,mostCurrent._panelcalenda.getObject());
_showani.setDuration(400L);
_showani.setRepeatCount(0);
_showani.Start(mostCurrent._panelcalenda.getObject());
mostCurrent._panelcalenda.setVisible(Common.False);
return "";
}
public static String  _paneltime_cancel_click() throws Exception{
// Only hides the panel. _clhour and _clminute keep the last spinner choices, so a later OK commits
// them.
_paneltimehide();
return "";
}
public static String  _paneltime_ok_click() throws Exception{
// Stores hour*100+minute, so 7:05 becomes 705, then refreshes the label and hides the panel.
main._ti = _clhour*100+_clminute;
_updatebirthtimelabel();
_paneltimehide();
return "";
}
public static String  _paneltimehide() throws Exception{
AnimationWrapper _ptimehideani = null;
_ptimehideani = new AnimationWrapper();
// Collapses the panel vertically over 400 ms: width scale stays 1 while height goes from 1 to 0.
// It has no event name.
_ptimehideani.InitializeScaleCenter(mostCurrent.activityBA,"",1,1,1,0,mostCurrent._paneltime.getObject());
_ptimehideani.setDuration(400L);
_ptimehideani.setRepeatCount(0);
_ptimehideani.Start(mostCurrent._paneltime.getObject());
mostCurrent._paneltime.setVisible(Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _ptlbbirthtime_click() throws Exception{
AnimationWrapper _ptimeani = null;
// The panel is made visible before the animation so the height growth from 0 to 1 can be seen.
mostCurrent._paneltime.setVisible(Common.True);
_ptimeani = new AnimationWrapper();
_ptimeani.InitializeScaleCenter(mostCurrent.activityBA,"",1,0,1,1,mostCurrent._paneltime.getObject());
_ptimeani.setDuration(400L);
_ptimeani.setRepeatCount(0);
_ptimeani.Start(mostCurrent._paneltime.getObject());
return "";
}
public static String  _ptok_click() throws Exception{
// Sets main._alreadyfindimportantelement to False before writing the date back and closing.
main._alreadyfindimportantelement = Common.False;
_closeandreturn();
return "";
}
public static String  _savepref() throws Exception{
List _li = null;
_li = new List();
// Creates the LornetoTH folder in the internal directory when it is missing. It then writes ye,
// mo, da, ti and sex as a list, replacing any earlier file. File.WriteList writes one item per
// line, so the order of the Add calls fixes the line order.
if (!File.IsDirectory(File.getDirInternal(),"LornetoTH")) { 
File.MakeDir(File.getDirInternal(),"LornetoTH");
 };
_li.Initialize();
_li.Add(main._ye);
_li.Add(main._mo);
_li.Add(main._da);
_li.Add(main._ti);
_li.Add(main._sex);
File.WriteList(File.getDirInternal(),"LornetoTH/8Yee.prf",_li);
return "";
}
public static String  _spnhour_itemclick(int _position,Object _value) throws Exception{
// The position equals the hour because the items are 0 to 23 in order. The value argument is not
// read.
_clhour = _position;
return "";
}
public static String  _spnminute_itemclick(int _position,Object _value) throws Exception{
_clminute = _position;
return "";
}
public static String  _updatebirthtimelabel() throws Exception{
int _xhour = 0;
int _xminute = 0;
// Splits main._ti into hour and minute. The minute is padded to two digits, so 705 shows 7:05.
_xhour = (int) (main._ti/100.0);
_xminute = main._ti%100;
mostCurrent._ptlbbirthtime.setText(BA.ObjectToCharSequence("เวลาเกิด  "+BA.NumberToString(_xhour)+":"+Common.NumberFormat(_xminute,2,0)+"  น."));
return "";
}
public static String  _updatecalenda() throws Exception{
int _i = 0;
String _fday = "";
long _idate = 0;
int _iday = 0;
int _st1 = 0;
int _m1 = 0;
int _m = 0;
int _xm = 0;
{
final int limit1 = 6;
for (_i = 1; _i <= limit1; _i++) {
mostCurrent._cday[_i].setVisible(Common.True);
}
};
{
final int limit2 = 42;
for (_i = 29; _i <= limit2; _i++) {
mostCurrent._cday[_i].setVisible(Common.True);
}
};
// Builds "month/01/year" and reads it with DateTime.DateParse under the current date format to get
// the first day's day-of-week. With day-of-week 4 and a 30-day month, cells 1 to 3 are hidden,
// cells 4 to 33 show 1 to 30, and cells 34 to 42 are hidden.
_fday = BA.NumberToString(_clmonth)+"/01/"+BA.NumberToString(_clyear);
_idate = DateTime.DateParse(_fday);
_iday = DateTime.GetDayOfWeek(_idate);
_st1 = _iday-1;
 // hide the cells before the first day of the month
{
final int limit6 = _st1;
for (_m1 = 1; _m1 <= limit6; _m1++) {
mostCurrent._cday[_m1].setVisible(Common.False);
 }
};
_m = 0;
_xm = b2a._maxdayinmonth(mostCurrent.activityBA,_clyear,_clmonth);
// A day that the shown month does not have becomes its last day.
if (_clday>_xm) { 
_clday = _xm;};
// _xm becomes the index of the cell holding the last day.
_xm = _xm+_iday-1;
{
final int limit11 = _xm;
for (_i = _iday; _i <= limit11; _i++) {
_m = _m+1;
mostCurrent._cday[_i].setText(BA.ObjectToCharSequence(Integer.valueOf(_m)));
// The cell for the selected day is stored in _cday[0] and highlighted. The other cells keep the
// colors the caller left, which the click handlers reset before calling.
if (_m==_clday) { 
mostCurrent._cday[0] = mostCurrent._cday[_i];
mostCurrent._cday[_i].setColor(Colors.DarkGray);
mostCurrent._cday[_i].setTextColor(Colors.White);
 };
 }
};
 // hide the cells after the last day of the month
{
final int limit24 = 42;
for (_i = _xm+1; _i <= limit24; _i++) {
mostCurrent._cday[_i].setVisible(Common.False);
 }
};
// The large year label shows the year plus 543, so 2000 shows as 2543. The smaller label shows the
// year itself.
mostCurrent._lbcalendayear.setText(BA.ObjectToCharSequence(Integer.valueOf(_clyear+543)));
mostCurrent._lbcyeareng.setText(BA.ObjectToCharSequence("ค.ศ. "+BA.NumberToString(_clyear)));
mostCurrent._lbdatetimestartmonth.setText(BA.ObjectToCharSequence(_getdateandtimestartmonth(_clyear,_clmonth)));
return "";
}
/**
 * runDirectly raises activity_keypress: a null or true result consumes the key, and false on the
 * back key finishes the activity. Other keys return false, so onKeyDown passes them to the
 * superclass. run is the posted form used for back on API 18 and up, and it drops the return
 * value.
 */
private class HandleKeyDelayed implements Runnable{
	int keyCode;
	@Override
	public void run() {
		runDirectly(keyCode);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
			return true;
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		else
			return false;
	}
	
}
}
