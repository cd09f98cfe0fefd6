/*
 * Reacts to two kinds of values from the checkout fragment. With caseIndex 0, an Integer is
 * applied as the collapsing toolbar's AppBarLayout scroll flags. With any other index, a Store
 * sets the store title and, unless the checkout view model already holds a product id, picks a URL
 * and loads it in the WebView. It then emits launch data for the current store and enqueues a
 * session-started event through the analytics repository. Both branches throw
 * UninitializedPropertyAccessException when the fragment's binding is null.
 */
package app.checkout.observers;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.perf.log.AnalyticsContext;
import com.google.android.material.appbar.AppBarLayout;
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store;
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.events.AppWebViewCheckoutStoreSessionStarted;
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent;
import logging.Logger2;
import sdata.SDataJsonHolder;
import sdata.SDataRepository;
import app.savings.analytics.StoreData;
import app.savings.analytics.StoreEventsViewModel;
import analytics.Analytics;
import ui.binding.WebViewCheckoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StoreObserver implements Observer {

    // Selects which of the merged observer bodies runs.
    private final int caseIndex;

    /**
     * Fragment whose binding and checkout view model are read each time a value arrives.
     */
    private final WebViewCheckoutFragment fragment;

    public StoreObserver(WebViewCheckoutFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        switch (caseIndex) {
            case 0:
                int i = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$0 = fragment;
                final Integer it = (Integer) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WebViewCheckoutBinding webViewCheckoutBinding = this$0.binding;
                if (webViewCheckoutBinding != null) {
                    View view = webViewCheckoutBinding.collapsingToolBar;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.collapsingToolBar");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    int i2 = it;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    AppBarLayout.LayoutParams layoutParams2 = null;
                    // Scroll flags exist only on AppBarLayout.LayoutParams. If the toolbar's
                    // params are another type or null, the value is dropped without error.
                    if (layoutParams instanceof AppBarLayout.LayoutParams) {
                        layoutParams2 = (AppBarLayout.LayoutParams) layoutParams;
                    }
                    if (layoutParams2 != null) {
                        layoutParams2.setScrollFlags(i2);
                        // The changed params are set back on the view so it requests layout and
                        // the new flags take effect.
                        view.setLayoutParams(layoutParams2);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i3 = WebViewCheckoutFragment.DEFAULT_INDEX;
                final WebViewCheckoutFragment this$02 = fragment;
                final Store it2 = (Store) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String name = it2.getName();
                // A store with a null name sets an empty title. The title is updated even when the
                // product-id check below returns early.
                this$02.getCheckoutViewModel().getStoreFlagLoader().getTitle().setValue(name == null ? "" : name);
                // With a product id present, the title is the only effect: no page load and no
                // analytics for this store.
                if (this$02.getCheckoutViewModel().getProductId() != null) {
                    return;
                }
                String str = this$02.getCheckoutViewModel().getCustomUrl();
                boolean z = true;
                // A non-empty customUrl wins; if it is null or empty, the store's url is used
                // instead, or "" when that is null too. For example, customUrl "" with a store url
                // set loads the store url.
                if (str == null || str.length() == 0) {
                    z = false;
                }
                if (!z) {
                    str = it2.getUrl();
                    if (str == null) {
                        str = "";
                    }
                }
                if (kotlin.text.StringsKt.startsWith(str, "http://", false)) {
                    str = kotlin.text.StringsKt.replace(str, "http://", "https://", false);
                }
                WebViewCheckoutBinding webViewCheckoutBinding2 = this$02.binding;
                if (webViewCheckoutBinding2 != null) {
                    // The page load is requested before any analytics work, so nothing in the
                    // analytics steps below can hold it back.
                    webViewCheckoutBinding2.webView.loadUrl(str);
                    StoreEventsViewModel storeEventsViewModel = this$02.getCheckoutViewModel().getStoreEvents();
                    StoreData currentStoreData = storeEventsViewModel.currentStoreData();
                    // Launch data goes out only when currentStoreData returns a store. tryEmit
                    // does not suspend, so no coroutine is needed in this callback.
                    if (currentStoreData != null) {
                        storeEventsViewModel.getLaunchEvents().tryEmit(new StoreEventsViewModel.LaunchData(AnalyticsContext.Companion.getShowGold(), currentStoreData));
                    }
                    // The event carries only the store id from the Store; the other two store
                    // fields are null. Browser name, WebView version, framework version and source
                    // page come from AnalyticsContext.
                    AppWebViewCheckoutStoreSessionStarted started = new AppWebViewCheckoutStoreSessionStarted("app100011", AnalyticsContext.Companion.getClientFrameworkVersion(), new NetworkSDataEvent.SdataStore(it2.getStoreId(), null, null), new SdataBrowser("Android System WebView", AnalyticsContext.webViewVersion), AnalyticsContext.Companion.getSourcePage());
                    SDataRepository repository = Analytics.INSTANCE.sdataRepository();
                    String json = "";
                    // Enrichment and Moshi serialization sit in the try, so any Throwable is
                    // logged through Logger2 instead of escaping onChanged. enqueueEvent runs
                    // afterwards in both cases.
                    try {
                        repository.enrichEvent(started);
                        String adapted = SDataJsonHolder.INSTANCE.getMoshi().adapter(AppWebViewCheckoutStoreSessionStarted.class).toJson(started);
                        Intrinsics.checkNotNullExpressionValue(adapted, "{\n        configureEvent\u2026apter.toJson(event)\n    }");
                        json = adapted;
                    } catch (Throwable e) {
                        Logger2.error(e);
                    }
                    repository.enqueueEvent(json);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
