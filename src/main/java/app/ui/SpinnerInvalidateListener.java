/*
 * Animator listener that redraws the loading spinner on every frame by invalidating it. The
 * animated value is unboxed but not stored, so the animator must produce Float values or the cast
 * throws.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.paypal.uicomponents.UiLoadingSpinner;

public final class SpinnerInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final UiLoadingSpinner owner;

    public SpinnerInvalidateListener(UiLoadingSpinner viewFlipper) {
        this.owner = viewFlipper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.owner.invalidate();
    }
}
