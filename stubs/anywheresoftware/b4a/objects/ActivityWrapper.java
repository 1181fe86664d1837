/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. The activity's own panel, its title and its menu.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    /** Touches that no view takes raise "<name>_touch"(action, x, y) where the module has that sub. */
    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
        if (ba.subExists(name + "_touch"))
            ba.vg.setOnTouchListener((v, event) -> {
                ba.raiseEvent(v, name + "_touch", event.getAction(), event.getX(), event.getY());
                return true;
            });
    }

    /** There is no debugging shell here. */
    public void reinitializeForShell(BA ba, String name) {
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
