/*
 * Routes LiveData emissions to per-screen handling chosen by the integer kind fixed at
 * construction, casting owner, payload and the emitted value to what that kind expects. Some kinds
 * only delegate to a helper that recomputes a MediatorLiveData. Others do the work inline:
 * accumulating explore items and paging flags, building product search filter metadata on the
 * first page, installing price history views into a product header, or filling a storefront
 * collection adapter and its header. Kinds 0 to 8 have explicit cases and any other value is
 * treated as the storefront collection case. A kind that does not match the supplied objects fails
 * with ClassCastException on the first emission.
 */
package app.norbera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.coupons.WebViewCheckoutCouponsFragment;
import app.databinding.StoreSearchBinding;
import app.droplist.newcollection.NewDroplistCollectionViewModel;
import app.droplist.newcollection.NewDroplistCollectionViewModel.SaveEnabledLiveData;
import app.observers2.CopyClickListener;
import app.pricehistory.ui.PriceHistoryChartView;
import app.pricehistory.ui.PriceHistoryFetcher;
import app.pricehistory.ui.PriceHistorySummaryView;
import app.pricehistory.ui.PriceHistoryViewModel;
import app.productgrid.ProductGridViewModel;
import app.search.observers.StoreNameComparator;
import app.productsearch.ProductSearchMetadata;
import app.reward.ui.RewardIconSelector;
import app.search.observers.GlobalSearchResultsViewModel;
import app.storefront.model.StorefrontProductCollection;
import app.store.search.StorefrontCollectionAdapter;
import app.ui.explore.ExploreViewModel;
import app.ui3.SavingsBannerState;
import app.ui3.SavingsMediatorInitializer;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;

import login.EmailLoginViewModel;
import login.EmailLoginViewModel.LoginFormStateMediator;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observer shared by several screens; {@code kind} selects which owner it updates.
 */
public final class DispatchObserver implements Observer {

    /**
     * Values 0 to 8 select a case; anything else, including negatives, runs the storefront
     * collection branch.
     */
    public final int kind;
    /**
     * View model, fragment or state holder that the chosen branch reads or updates; its expected
     * type depends on kind.
     */
    public final Object owner;
    /**
     * Usually the MediatorLiveData to update; for kind 6 a ProductFragment, for the default branch
     * a StorefrontCollectionAdapter.
     */
    public final Object payload;

    /**
     * Stores the values without checks; mismatches appear only when an emission arrives.
     */
    public DispatchObserver(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Exactly one case runs per emission, and the Intrinsics checks throw before any work if a
     * captured object is null.
     */
    @Override
    public final void onChanged(Object data) {
        int i = this.kind;
        Object payloadObj = this.payload;
        Object ownerObj = this.owner;

        switch (i) {
            case 0: {
                CheckoutViewModel viewModel = (CheckoutViewModel) ownerObj;
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                CreditPresentmentCookie cookie = (CreditPresentmentCookie) data;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$data");
                // The emitted cookie is cast but not passed; the helper is given only the mediator
                // and view model.
                TouchpointRequestSourceKt.postTouchpointRequest(mediator, viewModel);
                return;
            }

            case 1: {
                SavingsBannerState savingsBannerState = (SavingsBannerState) ownerObj;
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                Boolean newValue = (Boolean) data;

                Intrinsics.checkNotNullParameter(savingsBannerState, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$data");
                SavingsMediatorInitializer.updateSavingsStatus(savingsBannerState, mediator);
                return;
            }

            case 2: {
                WebViewCheckoutCouponsFragment fragment = (WebViewCheckoutCouponsFragment) ownerObj;
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                List coupons = (List) data;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$mediatorLiveData");
                // Recomputes the fragment's mediator from the fragment state; the coupon list
                // itself is not forwarded.
                WebViewCheckoutCouponsFragment.updateCopyTipVisibility(fragment, mediator);
                return;
            }

            case 3: {
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                NewDroplistCollectionViewModel viewModel = (NewDroplistCollectionViewModel) ownerObj;
                Boolean isEnabled = (Boolean) data;

                Intrinsics.checkNotNullParameter(mediator, "$data");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                SaveEnabledLiveData.combineSaveState(mediator, viewModel);
                return;
            }

            case 4: {
                ExploreViewModel viewModel = (ExploreViewModel) ownerObj;
                MutableLiveData mediator = (MediatorLiveData) payloadObj;
                List dataList = (List) data;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$mediator");
                // Throws if the emission is null, before any state changes.
                Intrinsics.checkNotNullExpressionValue(dataList, "it");
                // Items accumulate across emissions instead of being replaced. canLoadMore
                // follows whether this emission delivered items.
                viewModel.collectionItems.addAll((Collection) dataList);
                viewModel.canLoadMore.setValue(!((Collection<?>) dataList).isEmpty());
                boolean isGoldMember = false;
                // isGoldMember is true only when the preference LiveData currently holds TRUE,
                // this emission is non-empty and the page number is below 10; e.g. page 9 gives
                // true, page 10 or an empty emission gives false.
                if (Intrinsics.areEqual(viewModel.localUserPreferencesRepository.observeEnabled().getValue(), Boolean.TRUE) && !((Collection<?>) dataList).isEmpty()) {
                    // A missing page number counts as the first page
                    Number pageNumber = (Integer) viewModel.pageNumberState.getValue();
                    isGoldMember = (pageNumber == null ? Integer.valueOf(0) : pageNumber).intValue() < 10;
                }
                viewModel.isGoldMember = isGoldMember;
                // The mediator receives whether any items have accumulated, computed after this
                // emission's items were added.
                mediator.setValue(!viewModel.collectionItems.isEmpty());
                return;
            }

            case 5: {
                EmailLoginViewModel viewModel = (EmailLoginViewModel) ownerObj;
                MediatorLiveData mediator = (MediatorLiveData) payloadObj;
                Boolean isEmailValid = (Boolean) data;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$data");
                LoginFormStateMediator.computeLoginFormState(viewModel, mediator);
                return;
            }

            case 6: {
                PriceHistoryViewModel priceHistoryViewModel = (PriceHistoryViewModel) ownerObj;
                ProductFragment productFragment = (ProductFragment) payloadObj;
                Product product = (Product) data;

                Intrinsics.checkNotNullParameter(priceHistoryViewModel, "$priceHistoryViewModel");
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                // The product is dereferenced without a check, so a null emission throws here; the
                // productId check also throws if the id is null.
                String productId = product.getProductId();
                Intrinsics.checkNotNullParameter(productId, "productId");
                // The current price is set before the fetch coroutine is launched.
                priceHistoryViewModel.setCurrentPrice(product.getPriceCurrent());
                // The fetch runs in the view model's scope, so it is tied to the view model rather
                // than to the fragment's view and is cancelled when that scope ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(priceHistoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PriceHistoryFetcher(priceHistoryViewModel, productId).fetch(c));

                PriceHistorySummaryView priceHistorySummaryView = new PriceHistorySummaryView(productFragment.requireContext());
                LifecycleOwner lifecycleOwner = productFragment.getViewLifecycleOwner();

                // The summary view follows the price change type for the fragment's view lifecycle
                // through a CopyClickListener of kind 7 bound to it.
                priceHistoryViewModel.getPriceChangeTypeView().observe(lifecycleOwner, new CopyClickListener(7, priceHistorySummaryView));

                // Reaching the header without an initialized binding throws the uninitialized
                // property exception.
                if (productFragment.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CollapsibleHeader header = productFragment.binding.header.collapsibleHeader;
                LinearLayout footer = header.binding.footerLayout;
                // Old footer views are removed first, so each new product emission replaces the
                // summary rather than stacking another one; 0 is View.VISIBLE.
                footer.removeAllViews();
                footer.setVisibility(0);
                footer.addView(priceHistorySummaryView);

                PriceHistoryChartView chartView = new PriceHistoryChartView(productFragment.requireContext());

                chartView.bind(priceHistoryViewModel, productFragment.getViewLifecycleOwner());
                if (productFragment.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The chart replaces any earlier content the same way, after being bound to the
                // view model for the view lifecycle.
                productFragment.binding.header.collapsibleHeader.binding.contentLayout.removeAllViews();
                productFragment.binding.header.collapsibleHeader.binding.contentLayout.addView(chartView);
                return;
            }

            case 7: {
                MediatorLiveData mediator2 = (MediatorLiveData) payloadObj;
                GlobalSearchResultsViewModel viewModel2 = (GlobalSearchResultsViewModel) ownerObj;
                List results = (List) data;

                Intrinsics.checkNotNullParameter(mediator2, "$mediator");
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                viewModel2.selectStoreResults(mediator2, viewModel2);
                return;
            }

            case 8: {
                ProductGridViewModel viewModel3 = (ProductGridViewModel) ownerObj;
                MutableLiveData metadataLiveData = (MediatorLiveData) payloadObj;
                ProductGridData productGridData = (ProductGridData) data;

                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(metadataLiveData, "$mediator");
                ProductGridMetadata meta = productGridData.getMeta();
                // Metadata is built only for a response whose meta starts at offset 0 while the
                // first-load flag is still set; later pages, a null meta or a repeat load leave
                // the published metadata unchanged.
                if (meta != null && meta.getOffset() == 0 && viewModel3.isFirstLoad()) {
                    // A non-null collection slug marks the grid as a storefront, passed as the
                    // last constructor argument.
                    boolean isStorefront = viewModel3.getCollectionSlug() != null;
                    List emptyList = CollectionsKt.emptyList();

                    List<String> brands = meta.getBrands();
                    // Null lists from the response become an empty list; brands and colors use
                    // natural order, e.g. ["b", "a"] becomes ["a", "b"].
                    List brandList = brands != null ? CollectionsKt.sorted((Iterable) brands) : emptyList;

                    SuggestedCategories suggestedCategories = meta.getSuggestedCategories();
                    List<String> categories = suggestedCategories != null ? suggestedCategories.getCategories() : null;
                    // Suggested categories are shown only when the list is non-empty and the path
                    // is blank; the same list with a non-blank path gives false. The
                    // SuggestedCategories object is passed on even when not shown.
                    boolean showSuggestedCategories = categories != null && !categories.isEmpty() && StringsKt.isBlank(suggestedCategories.getPath());

                    List<String> colors = meta.getColors();
                    List colorList = colors != null ? CollectionsKt.sorted((Iterable) colors) : emptyList;

                    // Sizes keep the response order, and maxPrice is passed as is, possibly null.
                    List sizes = meta.getSizeMenu() != null ? meta.getSizeMenu() : emptyList;

                    Integer maxPrice = meta.getMaxPrice();

                    List<Store> stores = meta.getStores();
                    // Stores are ordered by StoreNameComparator instead of natural order.
                    List sortedStores = stores != null ? CollectionsKt.sortedWith((Iterable) stores, new StoreNameComparator()) : emptyList;

                    ProductSearchMetadata searchMetadata = new ProductSearchMetadata(
                            brandList,
                            showSuggestedCategories,
                            suggestedCategories,
                            colorList,
                            sortedStores,
                            sizes,
                            maxPrice,
                            isStorefront
                    );

                    metadataLiveData.setValue(searchMetadata);
                    // Clearing the flag after publishing means only the first offset-0 response of
                    // this view model builds metadata.
                    viewModel3.setFirstLoad(false);
                }

                return;
            }

            default: {
                StoreFragment fragment = (StoreFragment) ownerObj;
                StorefrontCollectionAdapter adapter = (StorefrontCollectionAdapter) payloadObj;
                StorefrontProductCollection collection = (StorefrontProductCollection) data;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");

                // Stays as this initial value when the fragment's source type is null.
                String headerText = "";
                // The header text below is chosen from the source type read back from the fragment
                // after this call.
                fragment.setSourceType(collection.getType());
                View headerView = fragment.getBinding().productCollectionHeader;
                Intrinsics.checkNotNullExpressionValue(headerView, "binding.productCollectionHeader");

                List productList = collection.getProducts();
                // 0 is View.VISIBLE and 8 is View.GONE; an empty product list hides both the
                // header and the item list, and a non-empty one shows both.
                headerView.setVisibility(!((Collection<?>) productList).isEmpty() ? 0 : 8);

                View itemsView = fragment.getBinding().productsCollectionItems;
                Intrinsics.checkNotNullExpressionValue(itemsView, "binding.productsCollectionItems");
                itemsView.setVisibility(((Collection<?>) productList).isEmpty() ? 8 : 0);

                StoreSearchBinding binding = fragment.getBinding();
                StorefrontProductCollection.CollectionType collectionType = fragment.getSourceType();

                if (collectionType != null) {
                    // Ordinals 0, 1 and 2 choose the recommendations, offers and popular headers;
                    // any other ordinal throws NoWhenBranchMatchedException before the adapter is
                    // updated.
                    switch (collectionType.ordinal()) {
                        case 0:
                            headerText = fragment.getString(R.string.store_storefront_product_collection_recommendations_header);
                            break;

                        case 1:
                            // The offers header picks one of two string resources through the
                            // region selector taken from the fragment's Koin dependency.
                            int stringResId = ((RewardIconSelector) fragment.getKoinDependency()).pickByRegion(
                                    R.string.store_storefront_product_collection_offers_header,
                                    R.string.store_storefront_product_collection_offers_header_paypal_legal
                            );
                            headerText = fragment.getString(stringResId);
                            break;

                        case 2:
                            headerText = fragment.getString(R.string.store_storefront_product_collection_popular_header);
                            break;

                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

                binding.productCollectionHeader.setText(headerText);
                // The products list is null-checked as newProducts just before it goes to the
                // adapter.
                Intrinsics.checkNotNullParameter(productList, "newProducts");
                adapter.setItems(productList);
                // A full rebind follows setItems, so every visible row redraws even for small
                // changes.
                adapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * The mediator is stored as payload and the view model as owner, in the reverse order of the
     * first constructor's arguments.
     */
    public DispatchObserver(MediatorLiveData mediator, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.payload = mediator;
        this.owner = viewModel;
    }
}
