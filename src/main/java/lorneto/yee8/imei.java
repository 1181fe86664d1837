/*
 * Ties the app to a device: an id for the device is read, turned into a numeric code by a weighted
 * character sum, and compared with a code kept reversed in LornetoTH/Code8Yee.ini under the
 * internal files directory. _savepasswordcode writes that file and _readpasswordcode undoes the
 * reversal, so the two must stay paired for _checkidpass to find a match. _checkidpass first looks
 * the device id up in a built-in deny list and ends the application on a hit. Otherwise it returns
 * true only when the stored code equals _encodeimei9p of the current id. _readimei depends on
 * main's _androidversionrunning being set before it is called.
 */
package lorneto.yee8;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class imei {
private static imei mostCurrent = new imei();
public Common __c = null;
public main _main = null;
public sn _sn = null;
public calenda _calenda = null;
public b2a _b2a = null;
public database _database = null;
public pakee _pakee = null;
public fly8yeenew _fly8yeenew = null;
public screensetting _screensetting = null;
public screensettingcode _screensettingcode = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _savepasswordcode(anywheresoftware.b4a.BA ba,String _s) throws Exception{
String _psc = "";
// the code is stored reversed
_psc = mostCurrent._b2a._reversestr(ba,_s);
// The folder is created on first save so that WriteString has somewhere to write.
if (Common.Not(File.IsDirectory(File.getDirInternal(),"LornetoTH"))) { 
File.MakeDir(File.getDirInternal(),"LornetoTH");
 };
File.WriteString(File.getDirInternal(),"LornetoTH/Code8Yee.ini",_psc);
return "";
}
public static float  _osversionrunning(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _r = null;
float _rr = 0f;
float _nn = 0f;
_r = new anywheresoftware.b4a.phone.Phone();
_rr = 0f;
_nn = 0f;
// Maps the SDK level to a coarse major version: exactly 29 reports 10, and every level below 29,
// such as 28 or 21, reports 9.
_rr = (float) (_r.getSdkVersion());
// SDK 30 and up is Android 11, SDK 29 is Android 10
if (_rr>=30) { 
_nn = (float) (11);}
else 
{if (_rr==29) { 
_nn = (float) (10);}
else {
_nn = (float) (9);};};
if (true) return _nn;
return 0f;
}
public static String  _readimei(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
anywheresoftware.b4a.phone.Phone _device = null;
String _imeizzz = "";
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_device = new anywheresoftware.b4a.phone.Phone();
_imeizzz = "";
// the device id is only readable below Android 10
if (mostCurrent._main._androidversionrunning<10) { 
_imeizzz = _phoneid.GetDeviceId();};
// An id that was not read, or came back empty, is replaced by the android_id setting, so newer
// systems always take this path.
if ((_imeizzz).equals("")) { 
_imeizzz = _device.GetSettings("android_id");};
if ((_imeizzz).equals("000000000000000")) { 
_imeizzz = "123456789012345";};
if (true) return _imeizzz;
return "";
}
/**
 * Reads only the android_id setting, without the version check or fallbacks of _readimei.
 */
public static String  _readimei_v10(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
String _strandroid_idd = "";
_ph = new anywheresoftware.b4a.phone.Phone();
_strandroid_idd = _ph.GetSettings("android_id");
if (true) return _strandroid_idd;
return "";
}
public static boolean  _checkidpass(anywheresoftware.b4a.BA ba) throws Exception{
String _g = "";
String _compare = "";
String _basecode = "";
_g = "";
// devices on this list are refused
_g = "352961048574484 80507c3d977ed0ae 352944055146446 358867040263055 353314050831906 99200771ef8b80b 352961046928088 356441045693856 359792040864984 355863053326650 359692792040706532 352961046928088 353314050831906 c99200771ef8b80b 80507c3d977ed0ae 352961048574484 352894056212327 26603b6da1247b53 353314055012338 IM3701681901 355056057145826 90311534cb86b0da d7da4efe2e54cb 352944055146446 358867040263055 353346058313446 353328058472422 862460001237323 860705027084345 353942042603460 ";
_g = _g+"358810043998558 353627054118164 355697151232538 355696052414642 354120034284354 353771053263405 356430050172245 866389015759160 353314051957999 358877040573411 357504050384361 355056057971403 3397afda27359f61 352272013910525 359118040663491 352136066141694 352614062435526 911414903039569 355437050320303 353346052266863 860705027084345 353627053236801 353314055759268 826509024691591";
_g = _g+" 866389015759160 353314051957999 358877040573411 214855012103338 861353021662490 353346054730981 864816027186059 354795056622225 863268020560099 354833054111485 356357046770511 911393953796863 866087025966359 359523064739749 867458020071348 358637064101386 359792040973801 351824064570565 359492065494078 355965021641693 355027050852155 358117061331989 866234027333655 354833056753227 353314052726658";
_g = _g+" 359092051716839 352746064967716 351823052817566 357220071439122 356564050392088 352961047192841 866389901474225 359714053415306 358071052590568 911415053073688 352053050349284 359092059042965 359356051250143 356829054728359 356564057496882 356564051883549 355115062542540 355696050730072 356770062016298 358117061660759 862634026919145 354738060142772 357324062646446 357504050384361 358867046351821 352746061923233 359792040864984 353403070138945";
_g = _g+" 358117061665212 357406074376615 353002072463713 356261052657317 358643061506809 353650050849327 351776072576614 356770061293146 5AAB0F7E94E054 354786061733263 865291029183836 866225025350162 356564051797566 352992060443944 864717032395356 353002070828636 357777051481283 860864030397044 352311075516380 352562060858415 358303601181885 357209062194366 355025068428331 353421081133531 355167052688205 356564055152446 353410070621358 359092053705855";
_g = _g+" 352746061923647 359792050564292 353422071186562 352842073177270 352894056044548 353975070854043 358637063363136 358637063363136 353410076096720 353410070553916 351823080439383 353410074588876 356770062303043 357451062377761 353975071028613 354737081734443 358117061665212 863855038284074 357224078018541 353382075926142 355673064540193 358023077092740 867458020071355 359403071049608 358643062410258 353627054118164 352149070478820 357008083077141 358461073475602 ";
// indexOf tests for a substring of the space-separated list, so an id matches whether it is a
// whole entry or sits inside a longer one.
if (_g.indexOf(_readimei(ba))>=0) { 
// When no stored code file exists, one holding a fixed value is written before the message is
// shown.
if (Common.Not(File.Exists(File.getDirInternal(),"LornetoTH/Code8Yee.ini"))) { 
File.Delete(File.getDirInternal(),"LornetoTH/Code8Yee.ini");
File.WriteString(File.getDirInternal(),"LornetoTH/Code8Yee.ini","12345");
 };
Common.Msgbox(BA.ObjectToCharSequence("ระบบฐานข้อมูลขัดข้อง !!!"),BA.ObjectToCharSequence("โปรดแจ้งผู้พัฒนาโปรแกรม"),ba);
// A listed device never reaches the code comparison below.
Common.ExitApplication();
 };
// With no stored file the check fails; otherwise the stored code, with its reversal undone, must
// equal the code computed from the current id.
if (File.Exists(File.getDirInternal(),"LornetoTH/Code8Yee.ini")) { 
_compare = _readpasswordcode(ba);
_basecode = _encodeimei9p(ba,_readimei(ba));
if (_basecode.equals(_compare)) { 
if (true) return Common.True;
}else {
if (true) return Common.False;
 };
 }else {
if (true) return Common.False;
 };
return false;
}
public static String  _encodeimei9p(anywheresoftware.b4a.BA ba,String _id) throws Exception{
int _len = 0;
int _i = 0;
int _actryp = 0;
int _term = 0;
// _len is one less than the length, so the loop runs _i from 1 to the full length and reads each
// character at _i-1.
_len = (int) (_id.length()-1);
_i = 0;
_actryp = 0;
{
final int step3 = 1;
final int limit3 = (int) (_len+1);
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Each character code is weighted by twice its 1-based position. For "AB": 'A' is 65, which is
// odd, so 65*2=130 becomes (130+1)*3=393; 'B' is 66 at position 2, giving 264; the sum 657 is
// returned reversed as "756". An empty id skips the loop and yields "0".
_term = (int) (Common.Asc(_id.charAt((int) (_i-1)))*(_i*2));
// characters with an odd code weigh more
if (Common.Asc(_id.charAt((int) (_i-1)))%2==1) { 
_term = (int) ((_term+1)*3);};
_actryp = (int) (_term+_actryp);
 }
};
if (true) return _reversestr(ba,BA.NumberToString(_actryp));
return "";
}
/**
 * Same reversal as b2a's _reversestr; _encodeimei9p uses this copy, while the save and read paths
 * use b2a's.
 */
public static String  _reversestr(anywheresoftware.b4a.BA ba,String _v) throws Exception{
String _result = "";
int _i = 0;
_result = "";
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_v.length()-(int) (1)) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_result = _result+BA.ObjectToString(_v.charAt(_i));
 }
};
if (true) return _result;
return "";
}
public static String  _readpasswordcode(anywheresoftware.b4a.BA ba) throws Exception{
// Undoes the reversal applied by _savepasswordcode; without the file the result is "0".
if (true) return BA.ObjectToString((File.Exists(File.getDirInternal(),"LornetoTH/Code8Yee.ini")) ? (mostCurrent._b2a._reversestr(ba,File.ReadString(File.getDirInternal(),"LornetoTH/Code8Yee.ini"))) : ("0"));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
