/*
 * Two reactions that update checkout views through the fragment's binding. With caseIndex 0, each
 * Integer received becomes the progress bar's progress. With any other index, a Boolean ready
 * value of true expands the app bar. A null binding throws UninitializedPropertyAccessException,
 * and a null value fails its not-null check before any view is touched.
 */
package app.checkout.observers;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import ui.binding.WebViewCheckoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer {

    // Selects which of the merged observer bodies runs.
    private final int caseIndex;

    private final WebViewCheckoutFragment fragment;

    public ProgressObserver(WebViewCheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        // t is cast to Integer or Boolean by branch, so a mismatched source throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                int defaultIndex = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$0 = fragment;
                final Integer it = (Integer) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WebViewCheckoutBinding binding = this$0.binding;
                if (binding != null) {
                    // A null Integer fails this check with a named message instead of a bare
                    // NullPointerException when unboxed for setProgress.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    binding.progressBar.setProgress(it);
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                
                return;
            default:
                int defaultIndex2 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$02 = fragment;
                final Boolean it2 = (Boolean) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "ready");
                // false leaves the app bar as it is; this observer never collapses it.
                if (it2) {
                    WebViewCheckoutBinding binding2 = this$02.binding;
                    if (binding2 != null) {
                        binding2.appBarLayout.setExpanded(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
