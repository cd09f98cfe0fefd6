/*
 * Forwards each TimeAnimator tick to ProgressiveWelvaLiaView.animateLayoutWidth with the time
 * elapsed since the previous frame, so the view's width animation is driven frame by frame.
 */
package app.coupons.progressive;

import android.animation.TimeAnimator;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

public final class TimeUpdateListener implements TimeAnimator.TimeListener {
    public final ProgressiveWelvaLiaView view;

    public TimeUpdateListener(ProgressiveWelvaLiaView progressiveWelvaLiaView) {
        this.view = progressiveWelvaLiaView;
    }

    @Override
    public final void onTimeUpdate(TimeAnimator timeAnimator, long j, long j2) {
        ProgressiveWelvaLiaView.animateLayoutWidth(this.view, j2);
    }
}
