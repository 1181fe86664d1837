/*
 * start() runs main through Device.start and prints the window title. The recursive print then
 * lists every visible, non-empty text. Last, the decor view is drawn into a bitmap and saved. The
 * NATIVE graphics mode is what makes Robolectric draw real pixels rather than a blank picture.
 */
package lorneto.yee8;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches lorneto.yee8.main as a user does, lets the intro end, prints the texts on the
 * screen and writes a picture of it to target/main.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        Activity activity = Device.start().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        print(screen);
        // The decor view must already be laid out, because createBitmap throws
        // IllegalArgumentException when the width or height is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must exist or the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/main.png");
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk there, so no text inside it is ever printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("Text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
