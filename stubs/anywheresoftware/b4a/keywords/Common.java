/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. The keywords that the modules call.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** The device scale, set by BALayout.setDeviceScale. */
    public static float Density;
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Responses DialogResponse = new Responses();

    public static class Responses {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    }

    public static class LayoutValues {
        public int Width;
        public int Height;
        public float Scale;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static int Asc(char c) {
        return c;
    }

    public static double Ceil(double value) {
        return Math.ceil(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance(Locale.US);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.Width = metrics.widthPixels;
        values.Height = metrics.heightPixels;
        values.Scale = metrics.density;
        return values;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName))) {
            CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
            bitmap.setObject(BitmapFactory.decodeStream(in));
            return bitmap;
        }
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    /**
     * senderFilter is ignored, so an event from any sender resumes the sub. In B4A, a Wait For
     * with a sender waits only for that sender's event.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.sharedProcessBA.waiting.put(event.toLowerCase(BA.cul), sub);
    }

    /** Starts an activity given by its class, by its module name, or by an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else
            intent = new Intent(BA.applicationContext, activity instanceof Class ? (Class<?>) activity
                    : Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul)));
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context from = current == null ? BA.applicationContext : current.activity;
        if (!(from instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal box; returns the pressed button: -1 positive, -3 cancel, -2 negative. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener click = (dialog, which) -> answer[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, click);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.waitFor(builder.show());
        return answer[0];
    }

    /**
     * The host cannot end this process: the stand-in finishes the activities and lets no further
     * event reach the modules.
     */
    public static void ExitApplication() {
        BA.ended = true;
        for (Activity activity : BA.activities)
            activity.finish();
    }
}
