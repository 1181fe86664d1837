/*
 * This screen keeps a list of saved person records in a text file in internal storage and lets the
 * user add, open or delete them. Each record holds a category, a name, birth date ticks, packed
 * sex and time, and a city. The Activity lifecycle methods forward into the BA event runtime:
 * onCreate builds an empty layout and polls until it is measured, then afterFirstLayout creates
 * the activity BA, runs the globals and raises activity_create and activity_resume, which reach
 * the static underscore handlers. Those handlers share state through mostCurrent, static fields
 * and fields of the main module, which both seeds the new-record form and receives the values of
 * an opened record. _readdatafile, _updateshowlist and _writedatafile move the whole list between
 * the file, _alllist and the list view, keeping _alllist positions equal to list rows.
 */
package lorneto.yee8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class database extends Activity implements B4AActivity{
	/**
	 * Instance that the static handlers act on through its fields; set in onCreate and onResume
	 * and cleared in onPause, so handlers only find views while an instance is current.
	 */
	public static database mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; reset in every onCreate so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed on as the
	 * firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that was paused without finishing; the next onCreate finishes it so only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key event, then caches whether a keypress handler exists so subExists
     * is not repeated on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Field separator for records; _globals sets it to three characters (comma, character code 27,
     * comma), which is why every parser skips i+3 characters after a match.
     */
    public static String _sepstr = "";
    /**
     * Category index of the record being saved or read; it comes from the spinner position and is
     * written as the first record field.
     */
    public static int _listactive = 0;
    public static String _name = "";
    public static String _spare1 = "";
    public static long _birthday = 0L;
    /**
     * After _lvopendatalist_itemclick this holds the packed value sex*10000+time, but after
     * _updateshowlist only the time part.
     */
    public static int _birthtime = 0;
    public static int _citybirth = 0;
    public static int _sex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only on the first onCreate of the process; it loads this
		// class's handler methods and stores the display density used for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorneto.yee8", "lorneto.yee8.database");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (database).");
				previous.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Detaches the previous activity BA from the shared process BA; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is also passed to startFromActivity; this method posts it itself, 5 ms
        // later, only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Runnable that reposts itself every 5 ms until the layout has a non-zero width, then fixes
	 * its size and calls afterFirstLayout exactly once per creation, guarded by afterFirstLayout
	 * and by a null mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// polls until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so a layout measured at 720 by 1280
			// pixels keeps exactly that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * The list is created lazily on the first item; onCreateOptionsMenu turns these items into
     * real menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, only when a home-click handler
            // exists; any failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no stored items the method returns false, so no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection and only on SDK 11 or later, and only for
            // items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Each entry raises <eventName>_click with the event name lower-cased by the BA locale
			// and the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is routed to the activity_actionbarhomeclick event and reported handled;
        // every other id goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is still displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener that raises the stored event name plus _click for one menu item.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
	}
    public static Class<?> getObject() {
		return database.class;
	}
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
            // A hook returning true consumes the key before any keypress handler is looked up.
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On SDK 18 and later the Back key is reported consumed at once and handled on a later
            // handler pass; HandleKeyDelayed.run then decides, and may call finish().
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously and fall through to default handling only
                // when runDirectly returns false.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code, either directly or from the handler queue with
     * the code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false on Back finishes the activity, and
            // false on any other key passes it on.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as key down: a null or true result consumes the key-up event.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause handling is skipped when creation never reached afterFirstLayout, leaving
        // _activity null, or when another instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (database) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Handlers that read mostCurrent see null from here until onResume sets it again.
        mostCurrent = null;
        // Only an instance left alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised now, and ResumeMessage checks that
        	// this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event holding only a weak reference to its activity, so a queued message does
     * not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            database current = mostCurrent;
			// A stale message is dropped when another instance has become current or the activity
			// was paused in the meantime.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (database) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
          // The result is passed to the BA first; the hook then receives only the request and
          // result codes, not the data intent.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which reaches _globals and creates fresh wrappers before
        // activity_create runs.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, with 0 treated as granted; results {0, -1} for two
        // permissions give (p0, true) and (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals of the package's main class by reflection; any
            // failure is rethrown unchecked, stopping creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Per-instance view and list wrappers; _globals replaces them with fresh objects on every
 * creation, before activity_create fills them.
 */
public anywheresoftware.b4a.keywords.Common _common = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _typedatalist = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etnamedatalist = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbirth_hour = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbirth_minute = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.collections.List _list2 = null;
public anywheresoftware.b4a.objects.collections.List _list3 = null;
public anywheresoftware.b4a.objects.collections.List _list4 = null;
public anywheresoftware.b4a.objects.collections.List _list5 = null;
public anywheresoftware.b4a.objects.collections.List _list6 = null;
public anywheresoftware.b4a.objects.collections.List _alllist = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvopendatalist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnopendatalist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnewdatalist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _spnbirth_day = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnewdata = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldatabasemain = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etbirthday = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etbirthtime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etbirthplace = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etsex = null;
/**
 * _main supplies the shared date, time, sex and scaling values that this screen reads and
 * overwrites.
 */
public main _main = null;
public imei _imei = null;
public sn _sn = null;
public calenda _calenda = null;
public b2a _b2a = null;
public pakee _pakee = null;
public fly8yeenew _fly8yeenew = null;
public screensetting _screensetting = null;
public screensettingcode _screensettingcode = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("DataList",mostCurrent.activityBA);
// Scaling runs right after the layout loads and before the spinner and list are filled, so it acts
// on the layout's own sizes.
_autochangedip();
// Default birthday used until a record or the form supplies one.
_birthday = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/1980");
mostCurrent._list1.Initialize();
mostCurrent._list2.Initialize();
mostCurrent._list3.Initialize();
mostCurrent._list4.Initialize();
mostCurrent._list5.Initialize();
mostCurrent._list6.Initialize();
mostCurrent._alllist.Initialize();
mostCurrent._typedatalist.Clear();
// Six category labels in fixed order; their indices are the type numbers stored in records, so
// reordering them changes how saved records are labelled.
mostCurrent._typedatalist.Add("\u0e04\u0e23\u0e2d\u0e1a\u0e04\u0e23\u0e31\u0e27");
mostCurrent._typedatalist.Add("\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19");
mostCurrent._typedatalist.Add("\u0e25\u0e39\u0e01\u0e04\u0e49\u0e32");
mostCurrent._typedatalist.Add("\u0e04\u0e19\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01");
mostCurrent._typedatalist.Add("\u0e04\u0e19\u0e14\u0e31\u0e07");
mostCurrent._typedatalist.Add("\u0e2e\u0e37\u0e48\u0e19 \u0e46");
mostCurrent._typedatalist.setSelectedIndex(0);
// main._parameter2database chooses the starting view: 1 opens the saved list, 3 opens the
// new-record form, and any other value shows neither.
if (mostCurrent._main._parameter2database==1) { 
_btnopendatalist_click();
 }else if(mostCurrent._main._parameter2database==3) { 
_btnnewdatalist_click();
 };
mostCurrent._etbirthday.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etbirthtime.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etnamedatalist.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._typedatalist.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etsex.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lvopendatalist.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Scales every top-level view and each direct child of a panel by main._mydip, and adds
 * main._fontsizeinc to text sizes.
 */
public static String  _autochangedip() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _k = 0;
int _kk = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.LabelWrapper _childlabel = null;
anywheresoftware.b4a.objects.ButtonWrapper _childbutton = null;
anywheresoftware.b4a.objects.SpinnerWrapper _childspinner = null;
anywheresoftware.b4a.objects.EditTextWrapper _childedittext = null;
// scales every view (and the children of panels) by mydip and enlarges its text by fontsizeinc
{
final int limit = mostCurrent._activity.getNumberOfViews()-1;
_k = 0 ;
for (; _k <= limit; _k++) {
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view = mostCurrent._activity.GetView(_k);
// Each bound is multiplied and truncated by the int cast: with mydip 1.5, left 10 and width 33
// become 15 and 49.
_view.SetLayout((int) ((_view.getLeft()*mostCurrent._main._mydip)),(int) ((_view.getTop()*mostCurrent._main._mydip)),(int) ((_view.getWidth()*mostCurrent._main._mydip)),(int) ((_view.getHeight()*mostCurrent._main._mydip)));
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_view.getObject()));
// Text grows by fontsizeinc, e.g. 14 plus 2 gives 16; spinners instead get 16 plus fontsizeinc
// whatever their current size.
_label.setTextSize(_label.getTextSize()+mostCurrent._main._fontsizeinc);
 }else if(_view.getObjectOrNull() instanceof android.widget.Button) { 
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(_view.getObject()));
_button.setTextSize(_button.getTextSize()+mostCurrent._main._fontsizeinc);
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinner.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject()));
_spinner.setTextSize((float) (16+mostCurrent._main._fontsizeinc));
 }else if(_view.getObjectOrNull() instanceof android.widget.EditText) { 
_edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_edittext.setObject((android.widget.EditText)(_view.getObject()));
_edittext.setTextSize(_edittext.getTextSize()+mostCurrent._main._fontsizeinc);
 };
// Only one nesting level is scaled: the children of a top-level panel, not views inside those
// children.
if (_view.getObjectOrNull() instanceof android.view.ViewGroup) { 
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(mostCurrent._activity.GetView(_k).getObject()));
{
final int limitInner = _panel.getNumberOfViews()-1;
_kk = 0 ;
for (; _kk <= limitInner; _kk++) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = _panel.GetView(_kk);
_child.SetLayout((int) ((_child.getLeft()*mostCurrent._main._mydip)),(int) ((_child.getTop()*mostCurrent._main._mydip)),(int) ((_child.getWidth()*mostCurrent._main._mydip)),(int) ((_child.getHeight()*mostCurrent._main._mydip)));
if (_child.getObjectOrNull() instanceof android.widget.TextView) { 
_childlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_childlabel.setObject((android.widget.TextView)(_child.getObject()));
_childlabel.setTextSize(_childlabel.getTextSize()+mostCurrent._main._fontsizeinc);
 }else if(_child.getObjectOrNull() instanceof android.widget.Button) { 
_childbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_childbutton.setObject((android.widget.Button)(_child.getObject()));
_childbutton.setTextSize(_childbutton.getTextSize()+mostCurrent._main._fontsizeinc);
 }else if(_child.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_childspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_childspinner.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_child.getObject()));
_childspinner.setTextSize((float) (16+mostCurrent._main._fontsizeinc));
 }else if(_child.getObjectOrNull() instanceof android.widget.EditText) { 
_childedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
_childedittext.setObject((android.widget.EditText)(_child.getObject()));
_childedittext.setTextSize(_childedittext.getTextSize()+mostCurrent._main._fontsizeinc);
 };
 }
};
 };
 }
};
if (mostCurrent._main._usingnote8) { 
// With main._usingnote8 set, the list view height becomes 97 percent of the activity height.
mostCurrent._lvopendatalist.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(97,mostCurrent.activityBA));};
return "";
}
/**
 * Shows the new-record panel and fills the form from main's current date, time and sex; only the
 * name field starts empty.
 */
public static String  _btnnewdatalist_click() throws Exception{
mostCurrent._b2a._maximizeviewandshow(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelnewdata.getObject())));
mostCurrent._etnamedatalist.setText(BA.ObjectToCharSequence(""));
// The date shows day, month text and main._ye plus 543.
mostCurrent._etbirthday.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._main._da)+" "+mostCurrent._b2a._namemonth(mostCurrent.activityBA,mostCurrent._main._mo)+" "+BA.NumberToString((mostCurrent._main._ye+543))));
// main._ti is read as hhmm, and only minutes are padded to two digits: 1430 shows 14:30 and 905
// shows 9:05.
mostCurrent._etbirthtime.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._main._ti/(double)100))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((mostCurrent._main._ti%100),2,0)));
// Sex value 1 selects the first label; any other value selects the second.
if (mostCurrent._main._sex==1) { 
mostCurrent._etsex.setText(BA.ObjectToCharSequence("\u0e1c\u0e39\u0e49\u0e0a\u0e32\u0e22"));
 }else {
mostCurrent._etsex.setText(BA.ObjectToCharSequence("\u0e1c\u0e39\u0e49\u0e2b\u0e0d\u0e34\u0e07"));
 };
return "";
}
/**
 * Shows the list view, sets its title, then loads the file and rebuilds the rows.
 */
public static String  _btnopendatalist_click() throws Exception{
mostCurrent._lvopendatalist.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("\u0e04\u0e25\u0e34\u0e4a\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14 / \u0e01\u0e14\u0e04\u0e49\u0e32\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e25\u0e1a"));
// Finish inside _readdatafile does not stop this method, so _updateshowlist still runs on the
// emptied list when the file is missing.
_readdatafile();
_updateshowlist();
return "";
}
/**
 * Plays the b2a button effect, then closes the screen.
 */
public static String  _btnquitdatabasemain_click() throws Exception{
mostCurrent._b2a._rotatebutton(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
public static String  _btnsavenewdata_click() throws Exception{
String _namea = "";
int _sexinfo = 0;
String _output = "";
// The city field is always saved as 0.
_citybirth = 0;
_citybirth = 0;
_name = mostCurrent._etnamedatalist.getText();
_name = _name.trim();
// Sex and time share one field: sex 1 with time 1430 gives 11430, which the readers split back
// with division and modulo by 10000.
_sexinfo = mostCurrent._main._sex*10000+mostCurrent._main._ti;
// record layout: type, name, birthday ticks, sex*10000+time, city, joined by sepstr
_namea = BA.NumberToString(_listactive)+_sepstr+_name+_sepstr+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(mostCurrent._main._mo)+"/"+BA.NumberToString(mostCurrent._main._da)+"/"+BA.NumberToString(mostCurrent._main._ye)))+_sepstr+BA.NumberToString(_sexinfo)+_sepstr+BA.NumberToString(_citybirth);
_output = _namea;
// The file is reloaded first, so the new record is appended to its saved contents; with no file,
// the record is appended to whatever _alllist already holds.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/Database8Y.db")) { 
_readdatafile();
 };
mostCurrent._alllist.Add((Object)(_output));
// The whole list is rewritten to the file, one record per line.
_writedatafile();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e19\u0e35\u0e49\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e41\u0e25\u0e49\u0e27"),BA.ObjectToCharSequence("\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh wrappers and resets the statics for a new instance; it runs in afterFirstLayout
 * before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._typedatalist = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._etnamedatalist = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spnbirth_hour = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnbirth_minute = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list3 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list4 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list5 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list6 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._alllist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lvopendatalist = new anywheresoftware.b4a.objects.ListViewWrapper();
_sepstr = "";
// The separator is three characters long; every parser depends on that length when skipping i+3
// characters.
_sepstr = ","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(27))+",";
mostCurrent._btnopendatalist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnewdatalist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spnbirth_day = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelnewdata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneldatabasemain = new anywheresoftware.b4a.objects.PanelWrapper();
_listactive = 0;
_name = "";
_spare1 = "";
mostCurrent._etbirthday = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etbirthtime = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etbirthplace = new anywheresoftware.b4a.objects.EditTextWrapper();
_birthday = 0L;
_birthtime = 0;
_citybirth = 0;
_sex = 0;
mostCurrent._etsex = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Loads the tapped record into main's date, time and sex fields, then closes the screen.
 */
public static String  _lvopendatalist_itemclick(int _position,Object _value) throws Exception{
String _aa = "";
int _i = 0;
int _bb = 0;
mostCurrent._lvopendatalist.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The position indexes _alllist directly, which holds because _updateshowlist adds one row per
// entry in the same order.
_aa = BA.ObjectToString(mostCurrent._alllist.Get(_position));
// For "2<sep>Ann<sep>…", indexOf gives 1, so the type is 2 and the text continues at index 4 with
// "Ann<sep>…".
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
// A missing separator gives a default and leaves _aa unchanged, so the next field is searched in
// the same text.
if (_i==-1) { 
_listactive = (int)(Double.parseDouble("1"));
 }else if(_i<=_bb) { 
_listactive = (int)(Double.parseDouble(_aa.substring(0,_i)));
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_name = " ";
 }else if(_i<=_bb) { 
_name = _aa.substring(0,_i);
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_birthday = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/1980");
 }else if(_i<=_bb) { 
_birthday = (long)(Double.parseDouble(_aa.substring(0,_i)));
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_birthtime = (int)(Double.parseDouble("1200"));
 }else if(_i<=_bb) { 
_birthtime = (int)(Double.parseDouble(_aa.substring(0,_i)));
_aa = _aa.substring(_i+3,_bb);
 };
mostCurrent._main._da = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_birthday);
mostCurrent._main._mo = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_birthday);
mostCurrent._main._ye = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_birthday);
// The packed value is split back: 11430 gives time 1430 and sex 1.
mostCurrent._main._ti = _birthtime%10000;
mostCurrent._main._sex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_birthtime/(double)10000));
mostCurrent._b2a._minimizeviewandhide(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelnewdata.getObject())));
// main's _alreadyfindimportantelement flag is cleared after its date values are replaced.
mostCurrent._main._alreadyfindimportantelement = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks for confirmation with a modal dialog and removes the record only on a positive answer.
 */
public static String  _lvopendatalist_itemlongclick(int _position,Object _value) throws Exception{
int _aa = 0;
_aa = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01?"),BA.ObjectToCharSequence("\u0e04\u0e33\u0e40\u0e15\u0e37\u0e2d\u0e19"),"\u0e43\u0e0a\u0e48","","\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_aa==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._alllist.RemoveAt(_position);
 };
// The list is redrawn and the file rewritten whatever the answer was.
_updateshowlist();
_writedatafile();
return "";
}
public static String  _minimizeopenlistview() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _animation = null;
_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scale animation from full size to zero around the view centre over 1000 ms; the view is set
// invisible straight after the animation starts.
_animation.InitializeScaleCenter(mostCurrent.activityBA,"",1,1,0,0,(android.view.View)(mostCurrent._lvopendatalist.getObject()));
_animation.setDuration(1000);
_animation.setRepeatCount(0);
_animation.Start((android.view.View)(mostCurrent._lvopendatalist.getObject()));
mostCurrent._lvopendatalist.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _readdatafile() throws Exception{
// Clearing first makes a failed or missing read leave an empty list rather than old entries.
mostCurrent._alllist.Clear();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/Database8Y.db")) { 
// ReadList returns one item per line and replaces the _alllist object.
mostCurrent._alllist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/Database8Y.db");
 }else {
// A missing file shows a message and finishes the screen; callers keep running after this returns.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e27\u0e48\u0e32\u0e07\u0e40\u0e1b\u0e25\u0e48\u0e32"),BA.ObjectToCharSequence("\u0e23\u0e30\u0e1a\u0e1a\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _typedatalist_itemclick(int _position,Object _value) throws Exception{
// The spinner position becomes the category type of the next saved record.
_listactive = _position;
return "";
}
/**
 * Rebuilds the list view with one line per _alllist entry: category label, name, date, time and a
 * sex mark.
 */
public static String  _updateshowlist() throws Exception{
int _k = 0;
String _aa = "";
String _cc = "";
int _i = 0;
int _bb = 0;
mostCurrent._lvopendatalist.Clear();
{
final int limit = mostCurrent._alllist.getSize()-1;
_k = 0 ;
for (; _k <= limit; _k++) {
_aa = BA.ObjectToString(mostCurrent._alllist.Get(_k));
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_listactive = (int)(Double.parseDouble("1"));
 }else if(_i<=_bb) { 
_listactive = (int)(Double.parseDouble(_aa.substring(0,_i)));
// The label is taken from the spinner by the stored index, so indices must stay within its six
// items.
_cc = mostCurrent._typedatalist.GetItem(_listactive)+":";
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_name = " ";
 }else if(_i<=_bb) { 
_name = _aa.substring(0,_i);
_cc = _cc+_name+" ";
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_birthday = anywheresoftware.b4a.keywords.Common.DateTime.DateParse("01/01/1980");
 }else if(_i<=_bb) { 
_birthday = (long)(Double.parseDouble(_aa.substring(0,_i)));
// Ticks are shown as day, month text and year plus 543, each followed by a space.
_cc = _cc+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_birthday))+" ";
_cc = _cc+mostCurrent._b2a._namemonth(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_birthday))+" ";
_cc = _cc+BA.NumberToString((anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_birthday)+543))+" ";
_aa = _aa.substring(_i+3,_bb);
 };
_i = _aa.indexOf(_sepstr);
_bb = _aa.length();
if (_i==-1) { 
_birthtime = (int)(Double.parseDouble("1200"));
 }else if(_i<=_bb) { 
_birthtime = (int)(Double.parseDouble(_aa.substring(0,_i)));
// The packed field is split here, e.g. 11430 gives sex 1 and time 1430, shown as 14:30.
_sex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_birthtime/(double)10000));
_birthtime = _birthtime%10000;
_cc = _cc+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_birthtime/(double)100))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((_birthtime%100),2,0);
_aa = _aa.substring(_i+3,_bb);
 };
// Sex 1 appends the first mark and any other value the second.
if (_sex==1) { 
_cc = _cc+" \u0e0a.";
 }else {
_cc = _cc+" \u0e0d.";
 };
mostCurrent._lvopendatalist.AddSingleLine(BA.ObjectToCharSequence(_cc));
 }
};
// Selects the first row after rebuilding.
mostCurrent._lvopendatalist.SetSelection(0);
return "";
}
public static String  _writedatafile() throws Exception{
// Overwrites the file with the entire list, one entry per line, so removals and additions both
// persist.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/Database8Y.db",mostCurrent._alllist);
return "";
}
public static String  _yukdatalist_itemclick(int _position,Object _value) throws Exception{
String _aa = "";
// Passes the one-based position as text to _val of b2a.
_aa = BA.NumberToString(_position+1);
BA.NumberToString(mostCurrent._b2a._val(mostCurrent.activityBA,_aa));
return "";
}
/**
 * Finishes creation once the layout is measured: builds the activity BA, runs both global
 * initialisers, then raises activity_create and activity_resume.
 */
private void afterFirstLayout() {
    // An instance replaced while waiting for layout does nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "lorneto.yee8", "lorneto.yee8.database");
    
    // The shared process BA keeps only a weak reference to this activity BA.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so views of the new layout are numbered from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the runtime gets a one-time SHELL event and a CREATE event carrying this
    // activity's objects, and _activity is then reinitialised.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "lorneto.yee8.database", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals run before activity globals, so _globals can rely on them, and both run
    // before activity_create.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (database) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// The create handler may have finished or replaced this instance, so the resume event is
	// skipped unless it is still current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (database) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (android.os.Build.VERSION.SDK_INT >= 11) {
         try {
             // Rebuilds the options menu by reflection so items added during activity_create
             // appear, only on SDK 11 or later; failures are printed.
             android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
         } catch (Exception e) {
             e.printStackTrace();
         }
    }
        
}
}
