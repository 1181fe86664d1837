/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. A BA belongs to one module: it raises events to the module's static
 * "_<event>" subs and resumes the subs that wait for an event.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class BA {
    public static Application applicationContext;
    public static Handler handler;
    public static final Locale cul = Locale.US;
    /** Set by Common.ExitApplication: the process counts as ended and raises no more events. */
    public static boolean ended;
    /** The activities the modules have run, so that ExitApplication can close them. */
    public static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;

    /** The state of one module, shared by its process BA and its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        public final HashMap<String, ResumableSub> waiting = new HashMap<>();
        public Object sender;
        boolean paused;
    }

    /** A sub that waits for an event (Wait For) and goes on in resume, from its state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = (Application) context.getApplicationContext();
        if (handler == null || handler.getLooper() != Looper.getMainLooper())
            handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (activity != null)
            activities.add(activity);
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String event) {
        return sharedProcessBA.subs.containsKey(event.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    /** The modules declare no hook subs, so no hook takes an event over. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** No module starts an activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** There is no debugging shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the sub that waits for the event, or else calls the event's sub; nothing happens when
     * there is neither, or while the activity is paused (unless allowed), or after ExitApplication.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        SharedProcessBA shared = sharedProcessBA;
        if (ended || (shared.paused && !allowDuringPause))
            return null;
        event = event.toLowerCase(cul);
        ResumableSub waiting = shared.waiting.remove(event);
        Method sub = shared.subs.get(event);
        // throwErrorIfMissingSub is ignored, so a missing sub always gives null here; B4A throws
        // when that flag is set.
        if (waiting == null && sub == null)
            return null;
        Object previous = shared.sender;
        shared.sender = sender;
        try {
            if (waiting != null) {
                waiting.resume(this, params);
                return null;
            }
            Class<?>[] types = sub.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = params[i];
                if (types[i] == int.class)
                    args[i] = ((Number) params[i]).intValue();
                else if (types[i] == float.class)
                    args[i] = ((Number) params[i]).floatValue();
            }
            return sub.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            shared.sender = previous;
        }
    }

    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
        return null;
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    /** Whole numbers print without a decimal point. */
    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The index of the first value equal to the test value (numbers compared as numbers), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : Objects.equals(test, values[i]))
                return i;
        }
        return -1;
    }
}
