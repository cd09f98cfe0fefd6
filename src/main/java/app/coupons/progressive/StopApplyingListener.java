/*
 * Confirms stopping a coupon run from the dialog ClickListener shows while coupons are loading. On
 * click it invokes the view model's callback, resets the checkout service held by the savings
 * helper, then records the confirmation through the view and as a STOP_APPLYING_COUPONS_CONFIRMED
 * savings interaction.
 */
package app.coupons.progressive;

import android.content.DialogInterface;

import app.savings.analytics.AbstractAnalyticsTracker;
import app.welvalia.ApplyCouponsViewModel;
import app.welvalia.WelvaLiaView;
import app.text.BindableFrameLayout;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stop button of the stop-applying dialog. Variant 0 expects a ProgressiveWelvaLiaView owner,
 * any other a WelvaLiaView. A mismatch throws on click.
 */
public final class StopApplyingListener implements DialogInterface.OnClickListener {
    // Selects which of the merged listener bodies runs
    public final int variant;
    /**
     * Supplies the stop callback, the checkout service to reset and the analytics repository.
     */
    public final ApplyCouponsViewModel viewModel;
    public final BindableFrameLayout owner;


    /**
     * Arguments arrive as owner then viewModel, the same order as ContinueApplyingListener, so
     * both dialog buttons are built with identical argument lists.
     */
    public StopApplyingListener(int i, BindableFrameLayout owner, ApplyCouponsViewModel viewModel) {
        this.variant = i;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (variant) {
            case 0:
                ProgressiveWelvaLiaView view = (ProgressiveWelvaLiaView) this.owner;
                ApplyCouponsViewModel viewModel = this.viewModel;
                // Both null checks run at click time rather than at construction, so a null
                // argument surfaces only when the user confirms.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(view, "this$0");
                // The callback runs before the reset, and both run before tracking, so the
                // confirmation event is sent only if neither throws.
                viewModel.getCallback().invoke();
                viewModel.getSavingsHelper().getCheckoutService().reset();
                view.trackEvent("stop_applying_coupons_confirmed");
                viewModel.getCheckoutViewModel().getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.STOP_APPLYING_COUPONS_CONFIRMED);
                return;
            default:
                WelvaLiaView welvaLiaView = (WelvaLiaView) this.owner;
                ApplyCouponsViewModel viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel2, "$viewModel");
                Intrinsics.checkNotNullParameter(welvaLiaView, "this$0");
                viewModel2.getCallback().invoke();
                viewModel2.getSavingsHelper().getCheckoutService().reset();
                welvaLiaView.applyCode("stop_applying_coupons_confirmed");
                viewModel2.getCheckoutViewModel().getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.STOP_APPLYING_COUPONS_CONFIRMED);
                return;
        }
    }
}
