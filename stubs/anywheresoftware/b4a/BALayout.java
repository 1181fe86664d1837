/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. The activities' and panels' view group: children sit at absolute
 * positions.
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}
