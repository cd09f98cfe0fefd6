package app.coupons.progressive;

import androidx.lifecycle.Observer;
import androidx.lifecycle.i0_2;

import app.checkout.observers.StoreCheckoutViewModel;
import app.data.UserSession;
import app.product.ProductViewModel;
import app.welvalia.ApplyCouponsViewModel;

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import rewards.RewardsFragment;

/**
 * variant picks the body. captured and owner are cast per variant, so mismatched constructor
 * arguments fail on the first onChanged, not at construction.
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
            case 0:
                ApplyCouponsViewModel viewModel = (ApplyCouponsViewModel) this.captured;
                ProgressiveWelvaLiaView view = (ProgressiveWelvaLiaView) this.owner;
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(view, "this$0");
                // A null emission throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show.booleanValue()) {
                    String cta = view.binding.titleText.getText().toString();
                    Intrinsics.checkNotNullParameter(cta, "cta");
                    StoreCheckoutViewModel storeCheckoutViewModel = viewModel.checkoutViewModel;
                    // The apply-codes-shown event is reported only while checkout is disabled. A
                    // true value with checkout enabled does nothing.
                    if (!storeCheckoutViewModel.isCheckoutEnabled()) {
                        storeCheckoutViewModel.onApplyCodesShown(cta);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Ref.BooleanRef loggedIn = (Ref.BooleanRef) this.captured;
                RewardsFragment fragment = (RewardsFragment) this.owner;
                Intrinsics.checkNotNullParameter(loggedIn, "$loggedIn");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UserSession userSession = UserSession.INSTANCE;
                // loggedIn holds the last seen login state, so the store is rebound only when that
                // state flips, not on every emission.
                if (userSession.isLoggedIn() != loggedIn.element) {
                    loggedIn.element = userSession.isLoggedIn();
                    Store store = (Store) fragment.getRewardsViewModel().getStoreLiveData().getValue();
                    // With no store loaded yet there is nothing to rebind, but the new login state
                    // is still recorded above.
                    if (store != null) {
                        fragment.bindStore(store);
                        return;
                    }
                    return;
                }
                return;
            default:
                i0_2 data = (i0_2) this.captured;
                ProductViewModel productViewModel = (ProductViewModel) this.owner;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(productViewModel, "this$0");
                ProductViewModel.DoubleGoldMediatorInit.update(data, productViewModel);
                return;
        }
    }
}
