/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Layouts are res/layout files: each view with an id is bound to the
 * module's field "_<id>" and raises its events under that name; the layout's designer script
 * (designerscripts.LS_<layout>), where there is one, runs after it is loaded.
 */
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;
    private static int width;
    private static int height;

    public static class ViewWrapperAndAnchor {
        public final View view;

        ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String layout = name.toLowerCase(BA.cul);
        int first = parent.getChildCount();
        // Inflates the Android res/layout resource whose name is the lowercased layout name,
        // unlike B4A, which reads the designer's layout file from the app's assets.
        LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(ba, parent.getChildAt(i), views);
        Class<?> script;
        try {
            script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + layout);
        } catch (ClassNotFoundException e) {
            return;
        }
        width = parent.getLayoutParams().width;
        height = parent.getLayoutParams().height;
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(BA ba, View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
            ViewWrapper<View> wrapper;
            try {
                wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
            } catch (NoSuchFieldException e) {
                wrapper = new ConcreteViewWrapper();
            }
            wrapper.setObject(view);
            wrapper.innerInitialize(ba, name);
            views.put(name, new ViewWrapperAndAnchor(view));
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(ba, ((ViewGroup) view).getChildAt(i), views);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales the views and their text with the screen, by the designer's rule: scale = 1 + rate *
     * ((width + height) / (320 dip + 480 dip) - 1).
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((width + height) / (Common.Density * 800.0) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.view.getLayoutParams();
            v.view.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (lp.width * scale), (int) (lp.height * scale),
                    (int) (lp.x * scale), (int) (lp.y * scale)));
            if (v.view instanceof TextView)
                ((TextView) v.view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v.view).getTextSize() * scale));
        }
    }
}
