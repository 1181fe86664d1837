/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. A view animation that raises "<eventName>_animationend" when it ends.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    public static final int REPEAT_REVERSE = Animation.REVERSE;
    private Animation animation;
    private BA ba;
    private String eventName;

    private void initialize(BA ba, String eventName, Animation animation) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.animation = animation;
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        initialize(ba, eventName, new AlphaAnimation(from, to));
    }

    public void InitializeRotate(BA ba, String eventName, float fromDegrees, float toDegrees) {
        initialize(ba, eventName, new RotateAnimation(fromDegrees, toDegrees));
    }

    /**
     * The view argument is ignored here, so the pivot is the centre of whichever view Start
     * animates; B4A takes the centre from the given view.
     */
    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        initialize(ba, eventName, new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    /**
     * As with rotation, the given view is ignored and the animated view's own centre is the pivot,
     * unlike B4A.
     */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        initialize(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        initialize(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void setDuration(long milliseconds) {
        animation.setDuration(milliseconds);
    }

    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        animation.setRepeatMode(mode);
    }

    public void Start(View view) {
        if (eventName.length() > 0) {
            BA ba = this.ba;
            String event = eventName + "_animationend";
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation a) {
                }

                public void onAnimationEnd(Animation a) {
                    ba.raiseEvent(AnimationWrapper.this, event);
                }

                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
