/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /**
     * Asks for the permission where it is not granted yet; "activity_permissionresult"(permission,
     * granted) follows either way.
     */
    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.sharedProcessBA.activityBA.get().activity;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, true});
        else
            activity.requestPermissions(new String[] {permission}, 1);
    }
}
