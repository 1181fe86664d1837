/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Draws on a bitmap.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private Bitmap bitmap;
    private Canvas canvas;

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    /** Draws over the view: its background becomes a bitmap that holds what it showed. */
    public void Initialize(View view) {
        Initialize2(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        if (view.getBackground() != null)
            DrawDrawable(view.getBackground(), new Rect(0, 0, view.getWidth(), view.getHeight()));
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper wrapper = new BitmapWrapper();
        wrapper.setObject(bitmap);
        return wrapper;
    }

    public void DrawDrawable(Drawable drawable, Rect destination) {
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(destination);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
