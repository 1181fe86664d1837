/*
 * Shared static helpers that other modules call with a BA context: short animations on whichever
 * Button raised the current event, scale-in and scale-out of any view timed by main's
 * _panelmizedelay, calendar arithmetic and label lookups, and small string and number utilities.
 * The module keeps no state of its own. Its module references are its only fields, and the show
 * and hide pair reads main through mostCurrent. Each button handler first checks the event sender
 * and returns an empty string without effect when that sender is not a Button, so the handlers can
 * be wired straight to click events.
 */
package lorneto.yee8;

import android.widget.Button;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class b2a {
/**
 * Single instance whose module fields give the static methods access to other modules; only _main
 * is read here.
 */
private static b2a mostCurrent = new b2a();
public Common __c = null;
public main _main = null;
public imei _imei = null;
public sn _sn = null;
public calenda _calenda = null;
public database _database = null;
public pakee _pakee = null;
public fly8yeenew _fly8yeenew = null;
public screensetting _screensetting = null;
public screensettingcode _screensettingcode = null;
/**
 * A code module has no object to hand out, so asking for one always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _fadebutton(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _pa = null;
anywheresoftware.b4a.objects.ButtonWrapper _sc = null;
_pa = new anywheresoftware.b4a.objects.AnimationWrapper();
_sc = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the object that raised the event now being handled; anything other than a Button
// leaves the method doing nothing.
if (Common.Not(Common.Sender(ba) instanceof Button)) { 
return "";};
_sc.setObject((android.widget.Button)(Common.Sender(ba)));
// Fades from fully opaque to transparent over 1000 ms, played once.
_pa.InitializeAlpha(ba,"",1,0);
_pa.setDuration(1000);
_pa.setRepeatCount(0);
_pa.Start((android.view.View)(_sc.getObject()));
return "";
}
public static int  _maxdayinmonth(anywheresoftware.b4a.BA ba,int _yy,int _mm) throws Exception{
long _maxd1 = 0L;
long _maxd2 = 0L;
int _nmm = 0;
int _nyy = 0;
// December rolls over to January of the next year so that the first day of the following month can
// be built.
if (_mm==12) { 
_nmm = 1;
_nyy = _yy+1;
 }else {
_nmm = _mm+1;
_nyy = _yy;
 };
// dates are parsed as month/day/year
_maxd1 = DateTime.DateParse(BA.NumberToString(_nmm)+"/01/"+BA.NumberToString(_nyy));
// The gap between the first of this month and the first of the next is the month's length: for
// mm=4 the two parses are 30 days apart, giving 30, and for mm=12 the second date is January of
// yy+1, giving 31.
_maxd2 = DateTime.DateParse(BA.NumberToString(_mm)+"/01/"+BA.NumberToString(_yy));
// rounded, as a daylight saving change can make the span an hour shorter or longer
return (int) Math.round((_maxd1-_maxd2)/(double)(24*60*60000));
}
public static String  _maximizeviewandshow(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// The view is made visible and raised before the scale starts from zero size, so it grows from its
// centre into view above its siblings.
_v.setVisible(Common.True);
_v.BringToFront();
_a.InitializeScaleCenter(ba,"",0,0,1,1,_v.getObject());
_a.setDuration(mostCurrent._main._panelmizedelay);
_a.setRepeatCount(0);
_a.Start(_v.getObject());
return "";
}
/**
 * Takes _len characters starting at zero-based _start, so _mid("abcdef",1,3) gives "bcd"; a range
 * running past the end throws StringIndexOutOfBoundsException.
 */
public static String  _mid(anywheresoftware.b4a.BA ba,String _v,int _start,int _len) throws Exception{
return _v.substring(_start,_len+_start);
}
public static String  _minimizebutton(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _pa = null;
anywheresoftware.b4a.objects.ButtonWrapper _sc = null;
_pa = new anywheresoftware.b4a.objects.AnimationWrapper();
_sc = new anywheresoftware.b4a.objects.ButtonWrapper();
if (Common.Not(Common.Sender(ba) instanceof Button)) { 
return "";};
_sc.setObject((android.widget.Button)(Common.Sender(ba)));
// Shrinks the button from full size to nothing about its centre in 500 ms.
_pa.InitializeScaleCenter(ba,"",1,1,0,0,(android.view.View)(_sc.getObject()));
_pa.setDuration(500);
_pa.setRepeatCount(0);
_pa.Start((android.view.View)(_sc.getObject()));
return "";
}
public static String  _minimizeviewandhide(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeScaleCenter(ba,"",1,1,0,0,_v.getObject());
_a.setDuration(mostCurrent._main._panelmizedelay);
_a.setRepeatCount(0);
_a.Start(_v.getObject());
// Start does not wait for the animation, so visibility is switched off straight after the shrink
// begins.
_v.setVisible(Common.False);
return "";
}
public static String  _nameday(anywheresoftware.b4a.BA ba,int _weekday) throws Exception{
String _name = "";
// Values 1 to 7 map to fixed short labels; any other value yields a single space, so callers
// always get a non-empty string.
switch (_weekday) {
case 1: {
_name = "อา";
 break; }
case 2: {
_name = "จ";
 break; }
case 3: {
_name = "อ";
 break; }
case 4: {
_name = "พ";
 break; }
case 5: {
_name = "พฤ";
 break; }
case 6: {
_name = "ศ";
 break; }
case 7: {
_name = "ส";
 break; }
default: {
_name = " ";
 break; }
}
;
return _name;
}
public static String  _namemonth(anywheresoftware.b4a.BA ba,int _mm) throws Exception{
String _name = "";
// Months 1 to 12 map to fixed abbreviations; out-of-range values give a single space.
switch (_mm) {
case 1: {
_name = "ม.ค.";
 break; }
case 2: {
_name = "ก.พ.";
 break; }
case 3: {
_name = "มี.ค.";
 break; }
case 4: {
_name = "เม.ย";
 break; }
case 5: {
_name = "พ.ค.";
 break; }
case 6: {
_name = "มิ.ย.";
 break; }
case 7: {
_name = "ก.ค.";
 break; }
case 8: {
_name = "ส.ค.";
 break; }
case 9: {
_name = "ก.ย.";
 break; }
case 10: {
_name = "ต.ค.";
 break; }
case 11: {
_name = "พ.ย.";
 break; }
case 12: {
_name = "ธ.ค.";
 break; }
default: {
_name = " ";
 break; }
}
;
return _name;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Wraps _r into 1.._max, with _max standing in for zero: 370 with max 360 gives 10, -30 gives
 * 360-30=330, and 720 reduces to 0 and so returns 360. A value equal to _max passes through
 * unchanged.
 */
public static double  _rangenumber(anywheresoftware.b4a.BA ba,double _r,double _max) throws Exception{
if (_r>_max) { 
_r = _r%_max;}
else 
{if (_r<0) { 
_r = _max-Common.Abs(_r)%_max;}};
if (_r==0) { 
return _max;}
else {
return _r;}
}
public static String  _reversestr(anywheresoftware.b4a.BA ba,String _v) throws Exception{
String _result = "";
int _i = 0;
_result = "";
{
final int step4 = -1;
final int limit4 = (int) (0);
// Walks from the last character down to index 0, appending each one, so "abc" becomes "cba"; an
// empty string skips the loop and returns empty.
_i = (int) (_v.length()-(int) (1)) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
_result = _result+BA.ObjectToString(_v.charAt(_i));
 }
};
if (true) return _result;
return "";
}
public static String  _rotatebutton(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _pa = null;
anywheresoftware.b4a.objects.ButtonWrapper _sc = null;
_pa = new anywheresoftware.b4a.objects.AnimationWrapper();
_sc = new anywheresoftware.b4a.objects.ButtonWrapper();
if (Common.Not(Common.Sender(ba) instanceof Button)) { 
return "";};
_sc.setObject((android.widget.Button)(Common.Sender(ba)));
// Turns 0 to 90 degrees in 360 ms, then one reverse repeat swings it back, so the button ends at
// its starting angle.
_pa.InitializeRotate(ba,"",0,90);
_pa.setDuration(360);
_pa.setRepeatCount(1);
_pa.setRepeatMode(anywheresoftware.b4a.objects.AnimationWrapper.REPEAT_REVERSE);
_pa.Start((android.view.View)(_sc.getObject()));
return "";
}
public static String  _rotatecenterbutton(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _pa = null;
anywheresoftware.b4a.objects.ButtonWrapper _sc = null;
_pa = new anywheresoftware.b4a.objects.AnimationWrapper();
_sc = new anywheresoftware.b4a.objects.ButtonWrapper();
if (Common.Not(Common.Sender(ba) instanceof Button)) { 
return "";};
_sc.setObject((android.widget.Button)(Common.Sender(ba)));
// Full 360-degree turn about the button's own centre in one second.
_pa.InitializeRotateCenter(ba,"",0,360,(android.view.View)(_sc.getObject()));
_pa.setDuration(1000);
_pa.setRepeatCount(0);
_pa.Start((android.view.View)(_sc.getObject()));
return "";
}
/**
 * _i is zero-based, and an index outside the string throws.
 */
public static char  _strat(anywheresoftware.b4a.BA ba,String _v,int _i) throws Exception{
return _v.charAt(_i);
}
public static double  _val(anywheresoftware.b4a.BA ba,String _v) throws Exception{
// Text that IsNumber rejects becomes 0 instead of throwing.
return (Common.IsNumber(_v)) ? Double.parseDouble(_v) : 0.0;
}
}
