package app.coupons.progressive;

import androidx.lifecycle.Observer;

import app.checkout.observers.StoreCheckoutViewModel;
import app.welvalia.ApplyCouponsViewModel;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

import kotlin.jvm.internal.Intrinsics;


/**
 * variant picks the body (only the testing-codes view's body, 0, is in the sources). captured and
 * owner are cast per variant, so mismatched constructor arguments fail on the first onChanged.
 */
public final class CallbackObserver implements Observer {
    // Selects which of the merged observer bodies runs
    public final int variant;
    public final Object captured;
    public final Object owner;


    public CallbackObserver(int i, Object obj, Object obj2) {
        this.variant = i;
        this.captured = obj;
        this.owner = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (variant) {
            default:
                ApplyCouponsViewModel viewModel = (ApplyCouponsViewModel) this.captured;
                ProgressiveWelvaLiaView view = (ProgressiveWelvaLiaView) this.owner;
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(view, "this$0");
                // A null emission throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show.booleanValue()) {
                    String cta = view.getBinding().applyCoupons.getText().toString();
                    Intrinsics.checkNotNullParameter(cta, "cta");
                    StoreCheckoutViewModel storeCheckoutViewModel = viewModel.getCheckoutViewModel();
                    // The apply-codes-shown event is reported only while checkout is disabled. A
                    // true value with checkout enabled does nothing.
                    if (!storeCheckoutViewModel.isCheckoutEnabled()) {
                        storeCheckoutViewModel.onApplyCodesShown(cta);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
