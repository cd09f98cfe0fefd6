/*
 * Keep-applying button of the stop-applying confirmation dialog that ClickListener builds. It
 * leaves the running coupon application alone and only records that the user chose to continue,
 * once through the view's own tracking and once as a CONTINUE_APPLY_COUPONS savings interaction.
 * Variant 0 expects a ProgressiveWelvaLiaView owner and any other variant a WelvaLiaView, so the
 * variant must match the owner's type or the cast throws on click.
 */
package app.coupons.progressive;

import android.content.DialogInterface;

import app.savings.analytics.AbstractAnalyticsTracker;
import app.welvalia.ApplyCouponsViewModel;
import app.welvalia.WelvaLiaView;
import app.text.BindableFrameLayout;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueApplyingListener implements DialogInterface.OnClickListener {
    // Selects which of the merged listener bodies runs
    public final int variant;
    /**
     * Typed as BindableFrameLayout so one field can hold either view; onClick narrows it by
     * variant.
     */
    public final BindableFrameLayout owner;
    public final ApplyCouponsViewModel viewModel;


    public ContinueApplyingListener(int i, BindableFrameLayout owner, ApplyCouponsViewModel viewModel) {
        this.variant = i;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (variant) {
            case 0:
                ProgressiveWelvaLiaView view = (ProgressiveWelvaLiaView) this.owner;
                ApplyCouponsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(view, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                view.trackEvent("continue_applying_coupons");
                viewModel.getCheckoutViewModel().getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.CONTINUE_APPLY_COUPONS);
                return;
            default:
                WelvaLiaView welvaLiaView = (WelvaLiaView) this.owner;
                ApplyCouponsViewModel viewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(welvaLiaView, "this$0");
                Intrinsics.checkNotNullParameter(viewModel2, "$viewModel");
                welvaLiaView.applyCode("continue_applying_coupons");
                viewModel2.getCheckoutViewModel().getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.CONTINUE_APPLY_COUPONS);
                return;
        }
    }
}
