package storefront.sale;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.i0_2;

import app.callbacks2.DispatchingObserver;
import app.graphql3.StorefrontDealCollectionsQuery;
import app.livedata.LiveDataUtilsKt;
import app.store.header.StoreHeaderView;
import app.data.StoreSource;
import app.storefront.StoreDealAdapter;

import com.ixdabex.honeyandroid.api.honey.contracts.StorefrontDealCollection;

/**
 * One click listener for three targets. The kind value chooses the branch, and owner and payload
 * must have the types that branch casts them to.
 */
public final class DealClickListener implements View.OnClickListener {
    public final Object owner;

    public final Object payload;

    public final int kind;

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
                Integer intent = saleItem.position;
                saleItem.clickListener.onDealClick(smoothScroll, deal, view, intent);
                return;
            }

            case 1: {
                StoreDealAdapter.OffersCarouselViewHolder carousel = (StoreDealAdapter.OffersCarouselViewHolder) owner;
                StorefrontDealCollectionsQuery.Collection2 collection2 = (StorefrontDealCollectionsQuery.Collection2) payload;
                int i = StoreDealAdapter.OffersCarouselViewHolder.viewType;
                carousel.listener.onOfferClick(Boolean.FALSE, collection2, Boolean.TRUE);
                return;
            }

            default: {
                StoreHeaderView storeHeader = (StoreHeaderView) owner;
                Context context = (Context) payload;
                int defaultValue = StoreHeaderView.defaultValue;
                Boolean storeInView;
                StoreSource viewModel = storeHeader.getViewModel();
                // The selection callback runs only when the view model exists and
                // selectedState.d() returns non-null; otherwise the click changes no selection.
                if (viewModel != null && (storeInView = (Boolean) viewModel.selectedState.d()) != null) {
                    viewModel.onSelectionChange.invoke(storeInView, viewModel.item);
                }
                b0_2 lifecycleOwner = storeHeader.getBinding().l;
                // When getBinding().l is null, no observer is attached. The selection callback
                // above may still have run.
                if (lifecycleOwner != null) {
                    StoreSource viewModel2 = storeHeader.getViewModel();
                    i0_2 selectedState;
                    if (viewModel2 != null && (selectedState = viewModel2.selectedState) != null) {
                        // The header and the clicked view's context are both handed to the
                        // one-shot observer.
                        LiveDataUtilsKt.observeOnce(selectedState, lifecycleOwner, new DispatchingObserver(6, storeHeader, context));
                    }
                }
            }
        }
    }
}
