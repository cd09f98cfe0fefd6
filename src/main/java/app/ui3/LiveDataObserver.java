/*
 * Reacts to LiveData changes with one Observer class that picks its behaviour by kind. Each case
 * casts owner and data to its own concrete types, so a kind paired with the wrong objects fails
 * with ClassCastException at the first cast. Most cases hand a view model and its MediatorLiveData
 * to a static helper. Kind 1 drives a checkout fragment from the sheet state, kind 6 refreshes a
 * country list and announces a changed country, and kind 7 turns the first page of a search result
 * into filter metadata.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

import app.productgrid.ProductGridViewModel;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.GlobalSearchResultData;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata;
import com.ixdabex.honeyandroid.api.honey.contracts.SearchProduct;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import com.ixdabex.honeyandroid.ui.profile.settings.CountrySettingsFragment;

import allatra.AllaTraViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.checkout.observers.BottomToastController;
import app.checkout.observers.HeaderState;
import app.checkout.observers.StoreCheckoutViewModel.HeaderKind;
import app.checkout.observers.StoreCheckoutViewModel.SheetState;

import app.repository.LocalUserPreferencesRepository.Country;

import login.EmailLoginViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.country.CountryFilterSelectionCoroutine;
import app.ui.country.CountrySettingsViewModel;

import ui.binding.WebViewCheckoutBinding;

import droplist.DroplistItemCollectionsViewModel;

import app.productsearch.ProductSearchMetadata;

import app.product.ProductViewModel;

import app.welvalia.ApplyCouponsViewModel;
import app.welvalia.CouponStateLiveData;

import app.search.observers.GlobalSearchResultsViewModel;
import app.search.observers.StoreNameComparator;

import app.adapter.DelegateAdapter;

import kotlin.collections.CollectionsKt;
import util.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object owner;
    public final Object data;

    /**
     * Always yields kind 3, storing the mediator in data and the view model in owner to match that
     * case's casts.
     */
    public LiveDataObserver(MediatorLiveData liveData, DroplistItemCollectionsViewModel droplistItemCollectionsViewModel) {
        this.kind = 3;
        this.data = liveData;
        this.owner = droplistItemCollectionsViewModel;
    }

    /**
     * Callers must pair kind with the owner and data types that its case casts to; only kinds 1, 6
     * and 7 read the emitted value t.
     */
    public LiveDataObserver(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onChanged(Object t) {
        // Kinds 0, 2, 3, 4, 8 and every unmatched kind ignore the emitted value and only forward
        // owner and data to a helper.
        switch (kind) {
            case 0: {
                StatusViewModel this$0 = (StatusViewModel) owner;
                MediatorLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                StatusViewModel.StateUpdater.update(this$0, liveData);
                break;
            }
            case 1: {
                WebViewCheckoutFragment fragment = (WebViewCheckoutFragment) owner;
                Fragment navHost = (NavHostFragment) data;
                SheetState sheetState = (SheetState) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HeaderState contentState = (HeaderState) fragment.getCheckoutViewModel().getHeaderState().getValue();
                // A null header state gives a null kind, which never matches Savings.
                HeaderKind headerKind = contentState != null ? contentState.getHeaderKind() : null;
                // t is the new sheet state, and states other than Full and BottomBar change
                // nothing. The header kind is read from the view model at this moment, not taken
                // from the emission.
                if (sheetState == SheetState.Full) {
                    WebViewCheckoutBinding binding = fragment.binding;
                    // A null binding ends the callback with the uninitialized-property exception
                    // instead of being skipped.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // hide the page behind the expanded sheet from accessibility services
                    binding.webView.setImportantForAccessibility(4);
                    if (headerKind == HeaderKind.Savings) {
                        NavController navController = fragment.getNavController();
                        if (navController != null) {
                            NavDestination destination = navController.getCurrentDestination();
                            // Navigation happens only when the current destination defines the
                            // savings action, so a sheet expanded from any other destination stays
                            // where it is.
                            if ((destination != null ? destination.getAction(R.id.bottom_bar_to_savings) : null) != null) {
                                navController.navigate(R.id.bottom_bar_to_savings, new Bundle());
                            }
                        }
                    }
                    // The terms are shown on every Full emission that has a controller set,
                    // whatever the header kind; requireContext throws if the fragment is no longer
                    // attached.
                    BottomToastController dialogController = fragment.checkoutFlowController;
                    if (dialogController != null) {
                        dialogController.showTerms(null, null, fragment.requireContext());
                    }
                } else if (sheetState == SheetState.BottomBar) {
                    WebViewCheckoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Mode 0 sets the web view back to automatic accessibility importance, undoing
                    // the hiding done for Full.
                    binding.webView.setImportantForAccessibility(0);
                    // the bottom bar is popped unless the nav host has an existing but empty back stack
                    boolean backStackEmpty = false;
                    if (navHost != null) {
                        FragmentManager fragmentManager = navHost.getChildFragmentManager();
                        if (fragmentManager != null) {
                            // A missing nav host or manager does not count as empty.
                            backStackEmpty = fragmentManager.getBackStackEntryCount() == 0;
                        }
                    }
                    // Example: a nav host whose child manager holds 0 entries skips the pop. Two
                    // entries, or a null nav host, pop back to the bottom bar fragment and keep
                    // it, since inclusive is false.
                    if (!backStackEmpty) {
                        NavController navController = fragment.getNavController();
                        if (navController != null) {
                            navController.popBackStack(R.id.web_view_checkout_bottom_bar_fragment, false);
                        }
                    }
                }
                break;
            }
            case 2: {
                ApplyCouponsViewModel this$0 = (ApplyCouponsViewModel) owner;
                MediatorLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                CouponStateLiveData.updateApplyEnabled(this$0, liveData);
                break;
            }
            case 3: {
                MediatorLiveData liveData = (MediatorLiveData) data;
                DroplistItemCollectionsViewModel this$0 = (DroplistItemCollectionsViewModel) owner;
                Intrinsics.checkNotNullParameter(liveData, "$data");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This helper takes the mediator first and the view model second, unlike the other
                // delegating cases.
                DroplistItemCollectionsViewModel.SelectionStateSupplier.updateBusyState(liveData, this$0);
                break;
            }
            case 4: {
                EmailLoginViewModel this$0 = (EmailLoginViewModel) owner;
                MediatorLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                EmailLoginViewModel.LoginFormStateMediator.computeLoginFormState(this$0, liveData);
                break;
            }
            case 5: {
                ProductViewModel this$0 = (ProductViewModel) owner;
                MutableLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                // The product is read from the view model rather than from t, so any source
                // feeding this mediator triggers a rebuild.
                Product product = (Product) this$0.getProduct().getValue();
                // With no product loaded yet, nothing is published, so both the list and hasItems
                // keep their previous values.
                if (product != null) {
                    ArrayList items = ViewUtils.toItemList(product);
                    liveData.setValue(items);
                    // hasItems follows the list just built; for example, an empty list from
                    // toItemList sets it to false.
                    this$0.hasItems.setValue(!items.isEmpty());
                }
                break;
            }
            case 6: {
                DelegateAdapter adapter = (DelegateAdapter) owner;
                CountrySettingsFragment fragment = (CountrySettingsFragment) data;
                List list = (List) t;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "viewModels");
                // The adapter gets the new list first, and the country check below runs on every
                // emission, not only when the list changes.
                adapter.submitItems(list);
                Country selectedCountry = fragment.selectedCountry;
                Lazy viewModel = fragment.getViewModelLazy();
                // Compares by reference against the repository's current country, so the first
                // emission also announces if selectedCountry starts out different from it.
                if (selectedCountry != ((CountrySettingsViewModel) viewModel.getValue()).getLocalUserPreferencesRepository().getCurrent()) {
                    // The current country is stored first, so a later emission with the same
                    // country makes no second announcement.
                    fragment.selectedCountry = ((CountrySettingsViewModel) viewModel.getValue()).getLocalUserPreferencesRepository().getCurrent();
                    // announce the newly selected country
                    Context context = fragment.getContext();
                    Resources resources;
                    String announcement;
                    // Without an attached context the announcement is null, and the coroutine is
                    // still launched with it.
                    if (context != null && (resources = context.getResources()) != null) {
                        announcement = resources.getString(R.string.country_settings_country_selected_announcement,
                                ((CountrySettingsViewModel) viewModel.getValue()).getLocalUserPreferencesRepository().getCurrent());
                    } else {
                        announcement = null;
                    }
                    // Launched on the IO dispatcher in a new scope created for this call, with the
                    // fragment and the announcement.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CountryFilterSelectionCoroutine(fragment, announcement, null));
                }
                break;
            }
            case 7: {
                GlobalSearchResultsViewModel this$0 = (GlobalSearchResultsViewModel) owner;
                MutableLiveData mediator = (MediatorLiveData) data;
                GlobalSearchResultData result = (GlobalSearchResultData) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$mediator");
                // A result without searchProduct or metadata publishes nothing and leaves
                // isFirstLoad set.
                SearchProduct searchProduct = result.getSearchProduct();
                if (searchProduct != null) {
                    ProductGridMetadata metadata = searchProduct.getMeta();
                    // the grid metadata is published once
                    if (metadata != null && metadata.getOffset() == 0 && this$0.isFirstLoad()) {
                        // Any non-null collection slug, even an empty one, counts as an active
                        // filter.
                        boolean hasActiveFilter = this$0.getCollectionSlug() != null;
                        List empty = CollectionsKt.emptyList();
                        List<String> filterValues = metadata.getBrands();
                        // Brands and colors are copied into mutable lists. A missing list becomes
                        // the shared empty list, and so do missing sizes and stores.
                        List filters = filterValues != null ? CollectionsKt.toMutableList((Iterable) filterValues) : empty;
                        SuggestedCategories suggested = metadata.getSuggestedCategories();
                        List<String> categories;
                        boolean hasCategories = suggested != null && (categories = suggested.getCategories()) != null
                                && !((Collection) categories).isEmpty();
                        // Top-level suggestions (a non-empty category list under a blank path), as
                        // the product grid's metadata reads them: the category sheet then offers its
                        // "All categories" row. The categories are passed on either way.
                        boolean showSuggestions = hasCategories && StringsKt.isBlank(suggested.getPath());
                        SuggestedCategories suggestedCategories = metadata.getSuggestedCategories();
                        List<String> optionValues = metadata.getColors();
                        List options = optionValues != null ? CollectionsKt.toMutableList((Iterable) optionValues) : empty;
                        List<SizeMenu> sizeMenus = metadata.getSizeMenu();
                        List sizes = sizeMenus == null ? empty : sizeMenus;
                        // getMaxPrice fills the resultCount slot of the metadata unchanged, null
                        // included.
                        Integer resultCount = metadata.getMaxPrice();
                        List<Store> stores = metadata.getStores();
                        // sortedWith builds a new list ordered by StoreNameComparator and leaves
                        // the metadata's own list untouched.
                        List sortedStores = stores != null
                                ? CollectionsKt.sortedWith((Iterable) stores, new StoreNameComparator())
                                : empty;
                        mediator.setValue(new ProductSearchMetadata(filters, showSuggestions, suggestedCategories, options,
                                sortedStores, sizes, resultCount, hasActiveFilter));
                        // Clearing isFirstLoad after setValue is what makes this a one-time
                        // publish.
                        this$0.setFirstLoad(false);
                    }
                }
                break;
            }
            case 8: {
                ProductGridViewModel this$0 = (ProductGridViewModel) owner;
                MediatorLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                ProductGridViewModel.ProductPageDataMediator.mergeProductGridData(this$0, liveData);
                break;
            }
            // Every kind not matched above, not only 9, is handled as the combined-flag case and
            // cast to match it.
            default: {
                AllaTraViewModel this$0 = (AllaTraViewModel) owner;
                MediatorLiveData liveData = (MediatorLiveData) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(liveData, "$data");
                AllaTraViewModel.CombinedFlagLiveDataFactory.updateCombinedFlag(this$0, liveData);
                break;
            }
        }
    }
}
