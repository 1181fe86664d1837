/*
 * Loads and saves two screen preferences, a boolean flag and an integer zoom, which live in fields
 * of main and are kept on disk as a two-element list file in the internal directory. Loading
 * writes defaults (true, 100) when the file is missing, falls back to the same defaults without
 * writing when the file has fewer than two entries, and then clamps the zoom. Saving writes the
 * current values in the same order, so element 0 must stay the flag and element 1 the zoom. Both
 * methods go through mostCurrent, whose main field must be non-null before either runs.
 */
package lorneto.yee8;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class screensettingcode {
	/**
	 * Shared instance through which both static methods reach main's fields.
	 */
	private static screensettingcode mostCurrent = new screensettingcode();
	
			
	public Common __c = null;
	public main _main = null;
	public imei _imei = null;
	public sn _sn = null;
	public calenda _calenda = null;
	public b2a _b2a = null;
	public database _database = null;
	public pakee _pakee = null;
	public fly8yeenew _fly8yeenew = null;
	public screensetting _screensetting = null;

public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _loadprefscreensetting(BA ba) throws Exception{
List _a = null;
_a = new List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/ScreenSetting.prf")==anywheresoftware.b4a.keywords.Common.False) { 
// Create the folder first so the WriteList below has a directory to write into.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH");
 };
 // No saved preferences yet: use defaults and write them out
mostCurrent._main._usingnote8 /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._screenzoom /*int*/  = 100;
_a.Initialize();
_a.Add((Object)(mostCurrent._main._usingnote8 /*boolean*/ ));
_a.Add((Object)(mostCurrent._main._screenzoom /*int*/ ));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/ScreenSetting.prf",_a);
 }else {
_a = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/ScreenSetting.prf");
// A short or truncated file leaves these fields at defaults rather than failing on Get(1).
if (_a.getSize()>=2) { 
mostCurrent._main._usingnote8 /*boolean*/  = BA.ObjectToBoolean(_a.Get(0));
// The list comes back as text lines, so each entry is converted, e.g. "110" becomes 110.
mostCurrent._main._screenzoom /*int*/  = (int) (BA.ObjectToNumber(_a.Get(1)));
 }else {
mostCurrent._main._usingnote8 /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._screenzoom /*int*/  = 100;
 };
 };
 // Keep the zoom within 100..125
if (mostCurrent._main._screenzoom /*int*/ <100) { 
mostCurrent._main._screenzoom /*int*/  = 100;};
if (mostCurrent._main._screenzoom /*int*/ >125) { 
mostCurrent._main._screenzoom /*int*/  = 125;};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _saveprefscreensetting(BA ba) throws Exception{
List _a = null;
_a = new List();
// Same folder check as in loading, since saving can happen before any load has created it.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH");
 };
_a.Initialize();
_a.Add((Object)(mostCurrent._main._usingnote8 /*boolean*/ ));
_a.Add((Object)(mostCurrent._main._screenzoom /*int*/ ));
// Replaces the whole file, so the order of the two Add calls above defines what loading reads.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LornetoTH/ScreenSetting.prf",_a);
return "";
}
}
