/*
 * One click listener class serves three kinds of view, and kind picks both the branch and how
 * owner and payload are cast. Kind 0 forwards a deal collection with the sale item's position to
 * the item's click listener. Kind 1 forwards a carousel collection to the holder's listener. Any
 * other kind fires a store header's selection callback and then watches its selection state once.
 * A mismatched kind and argument pair only fails, with a ClassCastException, when the view is
 * clicked.
 */
package storefront.sale;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callbacks2.DispatchingObserver;
import app.graphql3.StorefrontDealCollectionsQuery;
import app.livedata.LiveDataUtilsKt;
import app.store.header.StoreHeaderView;
import app.store.header.StoreSource;
import app.storefront.StoreDealAdapter;

import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection;

public final class DealClickListener implements View.OnClickListener {
    public final Object owner;

    public final Object payload;

    public final int kind;

    /**
     * Arguments are stored unchecked; only the casts in onClick test their types.
     */
    public DealClickListener(int i, Object o, Object o2) {
        this.kind = i;
        this.owner = o;
        this.payload = o2;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                StoreSaleItemViewModel saleItem = (StoreSaleItemViewModel) owner;
                StorefrontDealCollection deal = (StorefrontDealCollection) payload;
                Boolean smoothScroll = Boolean.TRUE;
                Boolean view = Boolean.FALSE;
                Integer intent = saleItem.getPosition();
                // The listener receives TRUE, the deal, FALSE and the item's position, in that
                // order.
                saleItem.getClickListener().invoke(smoothScroll, deal, view, intent);
                return;
            }

            case 1: {
                StoreDealAdapter.OffersCarouselViewHolder carousel = (StoreDealAdapter.OffersCarouselViewHolder) owner;
                StorefrontDealCollectionsQuery.Collection collection2 = (StorefrontDealCollectionsQuery.Collection) payload;
                int i = StoreDealAdapter.OffersCarouselViewHolder.viewType;
                // Unlike kind 0, this listener gets three arguments, FALSE, the collection and
                // TRUE, and no position.
                carousel.getListener().invoke(Boolean.FALSE, collection2, Boolean.TRUE);
                return;
            }

            default: {
                StoreHeaderView storeHeader = (StoreHeaderView) owner;
                Context context = (Context) payload;
                int defaultValue = StoreHeaderView.defaultValue;
                Boolean storeInView;
                StoreSource viewModel = storeHeader.getViewModel();
                // The callback runs only when a view model exists and selectedState holds a
                // non-null value, and it gets that value with the view model's item.
                if (viewModel != null && (storeInView = (Boolean) viewModel.selectedState.getValue()) != null) {
                    viewModel.onSelectionChange.invoke(storeInView, viewModel.item);
                }
                // Without a lifecycle owner on the binding no observer is attached, even though
                // the selection callback above may already have run.
                LifecycleOwner lifecycleOwner = storeHeader.getBinding().getLifecycleOwner();
                if (lifecycleOwner != null) {
                    // The view model is fetched again rather than reused, so a view model that is
                    // null by now skips the observer.
                    StoreSource viewModel2 = storeHeader.getViewModel();
                    LiveData selectedState;
                    if (viewModel2 != null && (selectedState = viewModel2.selectedState) != null) {
                        LiveDataUtilsKt.observeOnce(selectedState, lifecycleOwner, new DispatchingObserver(6, storeHeader, context));
                    }
                }
            }
        }
    }
}
