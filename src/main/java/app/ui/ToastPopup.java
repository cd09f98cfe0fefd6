/*
 * Toast-style popup window whose colors, icon, spacing, duration and animation distances are read
 * from styled attributes into public fields. The constructor obtains the TypedArray once and keeps
 * it in attributes, because applyStyle reads from it each time it runs. The constructor runs
 * applyStyle before returning. A gesture detector built in applyStyle gets touches through
 * ToastTouchListener, and an upward fling of suitable length dismisses the popup. The handler and
 * DismissRunnable are created up front so a delayed dismissal can be posted.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.ixdabex.honeyandroid.R;

public final class ToastPopup extends PopupWindow {
    public final class FlingDismissListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Screen y grows downward, so distance is positive when the finger moved up. Example:
            // with animPositionVerticalAlt 8 and animPositionVertical 40, an upward travel of 80
            // to 400 pixels dismisses; 60, 500 or any downward fling does not.
            float distance = e1.getY() - e2.getY();
            float abs = Math.abs(distance);
            ToastPopup popup = ToastPopup.this;
            // An upward fling within the configured bounds dismisses the toast
            if(abs >= popup.animPositionVerticalAlt * 10 && abs <= popup.animPositionVertical * 10 && distance > 0.0f) {
                popup.dismiss();
            }
            // Returns true for every fling, dismissed or not, so the detector reports it as
            // consumed.
            return true;
        }
    }

    public boolean autoDismiss;
    public int backgroundColor;
    public int backgroundPaddingBottom;
    public int backgroundPaddingLeft;
    public int backgroundPaddingRight;
    public int backgroundPaddingTop;
    public int backgroundRadius;
    public final Context context;
    /**
     * Never below the value passed to the last applyStyle call.
     */
    public int duration;
    public final DismissRunnable dismissRunnable;
    public int borderRadius;
    public int elevationColor;
    public int minHeight;
    public String message;
    public int shadowSize;
    /**
     * Created on the constructing thread's looper, so that thread must have one; posts of
     * dismissRunnable run there.
     */
    public final Handler handler;
    public int iconColor;
    public int iconRes;
    public int iconSpaceRight;
    public int textColor;
    /**
     * Null until applyStyle runs and rebuilt on each call; ToastTouchListener dereferences it.
     */
    public androidx.core.view.GestureDetectorCompat touchHelper;
    /**
     * This field and animPositionVerticalAlt are the upper and lower fling bounds, each scaled by
     * ten in FlingDismissListener.
     */
    public int animPositionVertical;
    public int animPositionVerticalAlt;
    public int styleRes;
    /**
     * Kept open after construction so that applyStyle can read it again.
     */
    public TypedArray attributes;

    public ToastPopup(Context context, String text) {
        super(context, null, R.style.UiToast_Success_IAB);
        this.message = "";
        this.handler = new Handler();
        this.touchHelper = null;
        this.dismissRunnable = new DismissRunnable(this);
        this.context = context;
        this.duration = 0;
        // This must be obtained before applyStyle, which reads every style field from it.
        this.attributes = context.obtainStyledAttributes(null, R.styleable.ToastPopup, R.style.UiToast_Success_IAB, R.style.UiToast_Success_IAB);
        this.applyStyle(this.duration, this.message);
        // The second pass stores the given text. It receives the duration the first pass read, so
        // the duration stays at the attribute value, and every other field is read again from the
        // same attributes.
        this.applyStyle(this.duration, text);
    }

    public final void applyStyle(int v, String s) {
        // Each call builds a fresh detector and drops the previous one.
        this.touchHelper = new androidx.core.view.GestureDetectorCompat(this.context, new FlingDismissListener());
        this.backgroundColor = this.attributes.getColor(3, R.attr.ui_toast_background_color_success);
        this.message = s;
        this.textColor = this.attributes.getColor(21, R.attr.ui_toast_text_color);
        this.styleRes = this.attributes.getResourceId(0, R.style.UiToast);
        this.autoDismiss = this.attributes.getBoolean(15, true);
        this.iconRes = this.attributes.getResourceId(9, R.drawable.ui_check_circle_alt);
        this.iconColor = this.attributes.getColor(12, R.attr.ui_toast_icon_color);
        this.iconSpaceRight = this.attributes.getLayoutDimension(10, R.attr.ui_toast_icon_space_right);
        this.backgroundRadius = this.attributes.getLayoutDimension(4, R.attr.ui_toast_background_radius);
        this.borderRadius = this.attributes.getLayoutDimension(20, R.attr.ui_border_radius_xs);
        this.backgroundPaddingLeft = this.attributes.getLayoutDimension(17, R.attr.ui_toast_background_space_left);
        this.backgroundPaddingTop = this.attributes.getLayoutDimension(19, R.attr.ui_toast_background_space_top);
        this.backgroundPaddingBottom = this.attributes.getLayoutDimension(16, R.attr.ui_toast_background_space_bottom);
        this.backgroundPaddingRight = this.attributes.getLayoutDimension(18, R.attr.ui_toast_background_space_right);
        this.duration = this.attributes.getInteger(5, R.attr.ui_toast_animation_duration_active);
        // The larger of the attribute and the argument wins. Example: attribute 2000 with argument
        // 3500 gives 3500; argument 1000 gives 2000.
        if(v > this.duration) {
            this.duration = v;
        }
        this.animPositionVertical = this.attributes.getLayoutDimension(7, R.attr.ui_toast_animation_position_vertical_active);
        this.animPositionVerticalAlt = this.attributes.getLayoutDimension(8, R.attr.ui_toast_animation_position_vertical_active);
        this.minHeight = this.attributes.getLayoutDimension(13, R.attr.uiToastMinHeight);
        this.shadowSize = this.attributes.getLayoutDimension(6, 0);
        // When the attribute is absent, the elevation color falls back to a color resource looked
        // up through the context's resources.
        this.elevationColor = this.attributes.getColor(14, this.context.getResources().getColor(R.color.ui_toast_color_elevation));
    }
}
