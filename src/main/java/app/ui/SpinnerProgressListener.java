/*
 * Animator listener that copies each Float frame value into the spinner's sweepOffset without
 * invalidating it, so the new offset shows on whatever draw comes next.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.paypal.uicomponents.UiLoadingSpinner;

public final class SpinnerProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final UiLoadingSpinner owner;

    public SpinnerProgressListener(UiLoadingSpinner viewFlipper) {
        this.owner = viewFlipper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float v = (float)(((Float)valueAnimator.getAnimatedValue()));
        this.owner.sweepOffset = v;
    }
}
