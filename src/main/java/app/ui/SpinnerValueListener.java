/*
 * Animator listener that writes each Float frame value to the spinner's sweepOffset and then
 * invalidates the spinner, so the offset is drawn for the frame in which it changes.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.paypal.uicomponents.UiLoadingSpinner;

public final class SpinnerValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final UiLoadingSpinner spinner;

    public SpinnerValueListener(UiLoadingSpinner spinner, float value) {
        this.spinner = spinner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float v = (float)(((Float)valueAnimator.getAnimatedValue()));
        this.spinner.sweepOffset = v;
        this.spinner.invalidate();
    }
}
