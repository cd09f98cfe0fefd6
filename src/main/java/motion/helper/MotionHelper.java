/*
 * A constraint helper that keeps a progress value and two flags read from its XML attributes, and
 * implements the transition callback with empty start and end handlers. setProgress stores the
 * value and, when b is positive, refills the g array from the parent ConstraintLayout in the order
 * of a and publishes it as views. When b is positive the parent must be a ConstraintLayout, or the
 * cast in setProgress throws.
 */
package motion.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.b_2;

import res.IntentUtils;

public final class MotionHelper extends b_2 implements MotionContainer.TransitionCallback {
    public float progress;

    public boolean fillParent;

    public View[] views;

    public boolean reverseOnEnd;

    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        // With null attributes both flags keep their current values.
        if (attrs != null) {
            Context context = getContext();
            TypedArray attributes = context.obtainStyledAttributes(attrs, IntentUtils.motionHelperAttrs);
            int indices = attributes.getIndexCount();
            for (int i = 0; i < indices; i++) {
                int attr = attributes.getIndex(i);
                // getIndex yields positions within IntentUtils.motionHelperAttrs: 1 sets
                // fillParent, 0 sets reverseOnEnd, and any other position is skipped.
                if (attr == 1) {
                    fillParent = attributes.getBoolean(attr, fillParent);
                } else if (attr == 0) {
                    reverseOnEnd = attributes.getBoolean(attr, reverseOnEnd);
                }
            }
            // A TypedArray must be recycled once read and not touched afterwards.
            attributes.recycle();
        }
    }

    @Override
    public final void onTransitionStart() {

    }

    @Override
    public final void onTransitionEnd() {

    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (b > 0) {
            // Resolve the referenced ids to their views in the parent layout.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            // The array is reallocated only when it is absent or has the wrong length; otherwise
            // it is overwritten in place.
            if (g == null || g.length != b) {
                g = new View[b];
            }
            for (int i = 0; i < b; i++) {
                int index = a[i];
                Object view = constraintLayout.a_5.get(index);
                g[i] = ((View) view);
            }
            // views and g now share one array, so later writes to g show through views.
            views = g;
            for (int i = 0; i < b; i++) {
                View view = views[i];
            }
        } else {
            ViewGroup parent = (ViewGroup) getParent();
            int childCount = parent.getChildCount();
            for (int i = 0;;) {
                if (i >= childCount) {
                    return;
                }
                View view = parent.getChildAt(i);
                boolean b = view instanceof MotionHelper;
                i++;
            }
        }
    }

    protected MotionHelper() {
        super(null);
    }
}
