/*
 * Animator listener that writes each Float frame value to the spinner's sweepOffset without
 * invalidating it. A non-Float animated value makes the cast throw.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.paypal.uicomponents.UiLoadingSpinner;

public final class SpinnerRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final UiLoadingSpinner owner;

    public SpinnerRotationListener(UiLoadingSpinner viewFlipper) {
        this.owner = viewFlipper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.sweepOffset = (float)(((Float)valueAnimator.getAnimatedValue()));
    }
}
