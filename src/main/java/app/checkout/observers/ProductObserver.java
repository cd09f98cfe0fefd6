/*
 * Reacts to two kinds of values from the checkout fragment. With caseIndex 0, a TestState decides
 * whether the checkout WebView is shut out of focus and accessibility or given them back. With any
 * other index, a Product's canonical URL is loaded into that WebView, with an http prefix moved to
 * https. Both branches read fragment.binding when the value arrives. A null binding makes them
 * throw UninitializedPropertyAccessException, since they cannot touch views before the fragment
 * has them.
 */
package app.checkout.observers;

import androidx.lifecycle.Observer;

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Product;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import app.norbera.FindSavingsViewModel;
import ui.binding.WebViewCheckoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProductObserver implements Observer {

    // Selects which of the merged observer bodies runs.
    private final int caseIndex;

    /**
     * Fragment whose binding is read afresh at every step instead of being cached here.
     */
    private final WebViewCheckoutFragment fragment;

    public ProductObserver(WebViewCheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        // t is cast to TestState or Product by branch, so a value of another type throws
        // ClassCastException.
        switch (caseIndex) {
            case 0:
                int defaultIndex = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$0 = fragment;
                final FindSavingsViewModel.TestState testState = (FindSavingsViewModel.TestState) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only TESTING takes this path; every other state, null included, goes to the
                // restore path below. The values 2 and 1 passed to setImportantForAccessibility
                // are the platform's IMPORTANT_FOR_ACCESSIBILITY_NO and _YES.
                if (testState == FindSavingsViewModel.TestState.TESTING) {
                    // binding is read again before each step, and any null read throws
                    // immediately, leaving the earlier steps applied.
                    WebViewCheckoutBinding binding = this$0.binding;
                    if (binding != null) {
                        binding.webView.setFocusable(false);
                        WebViewCheckoutBinding binding2 = this$0.binding;
                        if (binding2 != null) {
                            binding2.webView.setFocusableInTouchMode(false);
                            WebViewCheckoutBinding binding3 = this$0.binding;
                            if (binding3 != null) {
                                binding3.webView.setImportantForAccessibility(2);
                                WebViewCheckoutBinding binding4 = this$0.binding;
                                if (binding4 != null) {
                                    // Focusability is switched off before clearFocus, so the
                                    // WebView cannot take focus back. fakeEditText then requests
                                    // it, holding focus away from the page while testing.
                                    binding4.webView.clearFocus();
                                    WebViewCheckoutBinding binding5 = this$0.binding;
                                    if (binding5 != null) {
                                        binding5.fakeEditText.requestFocus();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The restore path makes the WebView focusable and accessible again but requests
                // focus for nothing, so focus stays wherever it is.
                WebViewCheckoutBinding binding6 = this$0.binding;
                if (binding6 != null) {
                    binding6.webView.setFocusable(true);
                    WebViewCheckoutBinding binding7 = this$0.binding;
                    if (binding7 != null) {
                        binding7.webView.setFocusableInTouchMode(true);
                        WebViewCheckoutBinding binding8 = this$0.binding;
                        if (binding8 != null) {
                            binding8.webView.setImportantForAccessibility(1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int defaultIndex2 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$02 = fragment;
                final Product it2 = (Product) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A product with no canonical URL is ignored and the WebView keeps its current
                // page.
                String canonicalUrl = it2.getCanonicalUrl();
                if (canonicalUrl != null) {
                    WebViewCheckoutBinding binding = this$02.binding;
                    if (binding != null) {
                        String str = canonicalUrl;
                        if (str.startsWith("http://")) {
                            str = str.replace("http://", "https://");
                        }
                        binding.webView.loadUrl(str);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
