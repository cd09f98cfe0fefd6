/*
 * Reacts to values from the checkout fragment's find-savings flow, with caseIndex fixed at
 * construction to pick one of three reactions. Case 0 takes a FindSavingsError and shows a
 * cancelable failure dialog. Case 1 takes a Unit and stops find-savings through the fragment's JS
 * bridge. Any other index takes a Unit, cancels the bridge's previous job and launches a new
 * find-savings coroutine. Each branch reads the fragment's context or jsBridge when the value
 * arrives, so it does nothing while that is null.
 */
package app.checkout.observers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.honeyJsBridge.FindSavingsCoordinator;
import com.ixdabex.honeyandroid.honeyJsBridge.HoneyJsCoordinator;
import com.ixdabex.honeyandroid.honeyJsBridge.ScriptLoader;
import com.ixdabex.honeyandroid.honeyJsBridge.StartFindSavingsCoroutineKt;
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsError;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import utils.ViewUtils;

public final class FindSavingsObserver implements Observer {

    // Selects which of the merged observer bodies runs.
    private final int caseIndex;

    /**
     * Fragment whose context and jsBridge are read on every update, not captured when the observer
     * is built.
     */
    private final WebViewCheckoutFragment fragment;

    public FindSavingsObserver(WebViewCheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        // Each branch casts t to the type it expects. Registering this observer on a source of
        // another type throws ClassCastException on the first value.
        switch (caseIndex) {
            case 0:
                int i = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$0 = fragment;
                final FindSavingsError error = (FindSavingsError) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.getContext();
                // getContext() is null while the fragment is detached, and then no dialog is built
                // and the error goes unreported.
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.iab_checkout_failure_something_went_wrong);
                    builder.setMessage(R.string.iab_checkout_failure_we_couldnt_apply_coupons);
                    builder.setCancelable(true);
                    // The Okay button gets DialogClickListener(0), whose branch does nothing.
                    // Pressing it only lets the dialog dismiss as AlertDialog buttons do by
                    // default.
                    builder.setPositiveButton(R.string.iab_checkout_failure_dialog_okay_button, new DialogClickListener(0));
                    builder.show();
                    return;
                }
                return;
            case 1:
                int i2 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$02 = fragment;
                final kotlin.Unit it = (kotlin.Unit) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Without a bridge there is nothing to stop, so a null jsBridge ends the call.
                HoneyJsCoordinator honeyJsCoordinator = this$02.jsBridge;
                if (honeyJsCoordinator != null) {
                    FindSavingsCoordinator findSavingsBridge = honeyJsCoordinator.getFindSavingsBridge();
                    // Active, debug and initial state are reset before stopFindSavings.js is
                    // evaluated, so the coordinator already reads as idle when the script runs.
                    findSavingsBridge.setActive(false);
                    findSavingsBridge.setDebug(false);
                    findSavingsBridge.setInitialState(null);
                    findSavingsBridge.getLogger().getClass();
                    findSavingsBridge.getWebBridge().evaluate("stopFindSavings.js", null, null);
                    return;
                }
                return;
            default:
                int i3 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$03 = fragment;
                final kotlin.Unit it2 = (kotlin.Unit) t;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                HoneyJsCoordinator honeyJsCoordinator2 = this$03.jsBridge;
                if (honeyJsCoordinator2 != null) {
                    // The previous job is cancelled before the new one replaces it in vimJob, so a
                    // repeated start does not leave the earlier coroutine running with no
                    // reference to it.
                    Job job = honeyJsCoordinator2.getVimJob();
                    if (job != null) {
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // Launches on the bridge's own scope with an empty extra context and default
                    // start, so it is scheduled at once. The returned Job is stored so the next
                    // update can cancel it.
                    honeyJsCoordinator2.setVimJob(kotlinx.coroutines.BuildersKt.launch(honeyJsCoordinator2.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, StartFindSavingsCoroutineKt.StartFindSavingsCoroutine(honeyJsCoordinator2, null)));
                    return;
                }
                return;
        }
    }
}
