/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service, so the activity goes on at once and posts its own layout wait. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean post) {
            return true;
        }
    }
}
