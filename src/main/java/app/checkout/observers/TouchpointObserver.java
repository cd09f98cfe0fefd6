/*
 * Handles touchpoint responses and activation requests for the checkout fragment. With caseIndex
 * 0, a response whose touchpoint is HNY_IAB_MODAL_PROMO can open a TorteZoDialogFragment, gated by
 * a stored preference and the static AppUtils.enabled. That flag is cleared before the dialog
 * shows, so later promo responses skip it until the flag is set again. Other touchpoints and
 * failed gates fall back to marking cashback on checkoutFlowController, mostly with its tooltip.
 * Any other caseIndex sets the checkout view model's activation scope to STORE whenever a Unit
 * arrives.
 */
package app.checkout.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData;
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import app.support3.AppUtils;
import app.tortezo.TorteZoDialogFragment;
import androidx.preference.PreferenceManager;
import app.theme.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TouchpointObserver implements Observer {

    // Selects which of the merged observer bodies runs.
    private final int caseIndex;

    /**
     * Fragment supplying the context, child fragment manager, checkoutFlowController and checkout
     * view model.
     */
    private final WebViewCheckoutFragment fragment;

    public TouchpointObserver(WebViewCheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (caseIndex) {
            case 0:
                int defaultIndex = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$0 = fragment;
                final TouchpointResponseData touchpointResponseData = (TouchpointResponseData) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Touchpoint touchpoint = touchpointResponseData == null ? null : touchpointResponseData.getTouchpoint();
                // Turns the touchpoint into a branch code: no touchpoint gives -1,
                // HNY_IAB_MODAL_PROMO gives 1, any other gives 2. Code -1 always gets cashback
                // plus tooltip. Code 2 gets the same only while AppUtils.enabled is false, and
                // otherwise returns with no action.
                int i = touchpoint == null ? -1 : touchpoint == Touchpoint.HNY_IAB_MODAL_PROMO ? 1 : 2;
                if (i != 1) {
                    if (i != 2) {
                        BottomToastController checkoutDialogController = this$0.checkoutFlowController;
                        if (checkoutDialogController != null) {
                            checkoutDialogController.setHasCashback(true);
                        }
                        if (checkoutDialogController != null) {
                            checkoutDialogController.showTooltipOnce();
                            return;
                        }
                        return;
                    } else if (!AppUtils.enabled) {
                        BottomToastController checkoutDialogController2 = this$0.checkoutFlowController;
                        if (checkoutDialogController2 != null) {
                            checkoutDialogController2.setHasCashback(true);
                        }
                        if (checkoutDialogController2 != null) {
                            checkoutDialogController2.showTooltipOnce();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                Context context = this$0.getContext();
                // Code 1 implies a non-null response, so in practice only a detached fragment,
                // with a null context, ends this path, and then nothing at all is shown.
                if (context != null && touchpointResponseData != null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // A stored SHOW_PAY_IN_FOUR_DIALOG value wins. If it was never written, the
                    // theme attribute iab_show_pay_in_four_dialog supplies the default. Both that
                    // and AppUtils.enabled must be true for the dialog to be considered.
                    if (preferences.getBoolean("SHOW_PAY_IN_FOUR_DIALOG", ThemeUtils.resolveBoolean(context, R.attr.iab_show_pay_in_four_dialog)) && AppUtils.enabled) {
                        BottomToastController checkoutDialogController3 = this$0.checkoutFlowController;
                        // The condition holds when the controller is null or visible, and then the
                        // dialog opens. Only a present but hidden controller takes the branch
                        // below, which marks cashback without the tooltip.
                        if (!(checkoutDialogController3 != null && !checkoutDialogController3.isVisible())) {
                            // Cleared before show(), so a second promo response arriving while the
                            // dialog is up does not open another one.
                            AppUtils.enabled = false;
                            TorteZoDialogFragment torteZoDialogFragment = new TorteZoDialogFragment();
                            Bundle bundle = new Bundle();
                            // Passing the response through arguments lets the fragment manager
                            // restore it if the dialog is recreated.
                            bundle.putParcelable("touchpoint_response_data", touchpointResponseData);
                            torteZoDialogFragment.setArguments(bundle);
                            torteZoDialogFragment.show(this$0.getChildFragmentManager(), "torteZoDialog");
                            torteZoDialogFragment.setOnDismissListener(new TorteZoDismissListener(this$0));
                            return;
                        }
                        if (checkoutDialogController3 != null) {
                            checkoutDialogController3.setHasCashback(true);
                            return;
                        }
                        return;
                    }
                    // Preference off or AppUtils.enabled false: the same cashback-plus-tooltip
                    // fallback as other touchpoints.
                    BottomToastController checkoutDialogController5 = this$0.checkoutFlowController;
                    if (checkoutDialogController5 != null) {
                        checkoutDialogController5.setHasCashback(true);
                    }
                    if (checkoutDialogController5 != null) {
                        checkoutDialogController5.showTooltipOnce();
                        return;
                    }
                    return;
                }
                return;
            default:
                int defaultIndex2 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$02 = fragment;
                // The Unit carries no data; its arrival alone sets the scope, so each repeated
                // event writes STORE again.
                final kotlin.Unit it = (kotlin.Unit) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                StoreCheckoutViewModel checkoutViewModel = this$02.getCheckoutViewModel();
                StoreCheckoutViewModel.ActivationScope newState = StoreCheckoutViewModel.ActivationScope.STORE;
                checkoutViewModel.getClass();
                Intrinsics.checkNotNullParameter(newState, "newState");
                checkoutViewModel.getActivationScope().setValue(newState);
                return;
        }
    }
}
