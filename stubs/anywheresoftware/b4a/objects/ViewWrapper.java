/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. The base of the view wrappers. Positions and sizes are those of the view's
 * absolute layout params, in pixels.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by each activity; the views made in code need no ids here. */
    public static int lastId;

    /** Makes the view; its events go to the subs "<eventName>_click" and so on. */
    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected T newView(Context context) {
        // Wrappers that do not override this, such as EditTextWrapper and ListViewWrapper, throw
        // from Initialize in this stub, while B4A lets code make these views with Initialize.
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not made in code");
    }

    public void innerInitialize(BA ba, String eventName) {
        View view = getObject();
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    private AbsoluteLayout.LayoutParams layout() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    public void SetLayout(int left, int top, int width, int height) {
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getLeft() {
        return layout().x;
    }

    public int getTop() {
        return layout().y;
    }

    public int getWidth() {
        return layout().width;
    }

    public int getHeight() {
        return layout().height;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = layout();
        SetLayout(lp.x, top, lp.width, lp.height);
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams lp = layout();
        SetLayout(lp.x, lp.y, lp.width, height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void RemoveView() {
        ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
