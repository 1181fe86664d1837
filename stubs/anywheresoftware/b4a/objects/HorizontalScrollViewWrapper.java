/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. A horizontal scroll view around a panel of the given width.
 */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** Scrolling raises "<eventName>_scrollchanged"(position). */
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView view = new HorizontalScrollView(ba.context);
        view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        String event = eventName.toLowerCase(BA.cul) + "_scrollchanged";
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, event, x));
        setObject(view);
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }

    public int getScrollPosition() {
        return getObject().getScrollX();
    }

    public void setScrollPosition(int position) {
        getObject().scrollTo(position, 0);
    }
}
