/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.constants.Gravity;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        return new ImageView(context);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return ((BitmapDrawable) getObject().getDrawable()).getBitmap();
    }

    /** FILL stretches the bitmap over the view; otherwise it stands unscaled in the centre. */
    public void setGravity(int gravity) {
        getObject().setScaleType((gravity & Gravity.FILL) == Gravity.FILL ? ImageView.ScaleType.FIT_XY
                : ImageView.ScaleType.CENTER);
    }
}
