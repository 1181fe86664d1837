/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Gray = Color.GRAY;
    public static final int LightGray = Color.LTGRAY;
    public static final int DarkGray = Color.DKGRAY;

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
