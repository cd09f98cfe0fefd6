package app.callbacks2;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.k0_2;

import app.category.filter.CategoryFilterAdapter;
import app.category.filter.SortFilterCategoryFragment;
import app.category.filter.SortFilterCategoryViewModel;
import app.chip.ChipViewModel;
import app.chip.StockChipView;
import app.coupons.CouponsFragment;
import app.norbera.CheckoutViewModel;
import app.store.header.StoreHeaderView;
import app.ui.color.LoadState;

import com.google.android.gms.internal.measurement.v_2;
import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesResMeta;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult;

import app.support.k_2;

import login.EmailLoginViewModel;

import sm.h_2;

/**
 * One Observer class serves several unrelated LiveData subscriptions. kind picks the branch, and
 * target and payload must be exactly the types that branch casts them to, or onChanged throws
 * ClassCastException.
 */
public final class DispatchingObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchingObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0 to 5 runs the store-header branch, so a new subscription needs its
        // own case placed before default.
        switch (kind) {
            case 0: {
                CashBackStoresCarousel self = (CashBackStoresCarousel) target;
                b0_2 owner = (b0_2) payload;
                LoadState state = (LoadState) value;
                int style = CashBackStoresCarousel.DEFAULT_STYLE;
                k_2.h(self, "this$0");
                k_2.h(owner, "$owner");
                k_2.g(state, "it");
                self.bindState(state, owner, null);
                break;
            }
            case 1: {
                k0_2 data = (MediatorLiveData) target;
                CheckoutViewModel viewModel = (CheckoutViewModel) payload;
                Boolean changed = (Boolean) value;
                k_2.h(data, "$data");
                k_2.h(viewModel, "this$0");
                // The emitted Boolean is not read. Every emission republishes the current
                // paymentsEnabled value, and a null there is published as false, so this mediator
                // never receives null from this source.
                Boolean bool = viewModel.paymentsEnabled.getValue();
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                data.k(bool);
                break;
            }
            case 2: {
                CouponsFragment fragment = (CouponsFragment) target;
                MediatorLiveData mediatorLiveData = (MediatorLiveData) payload;
                PageDetectionResult result = (PageDetectionResult) value;
                int index = CouponsFragment.placeholderIndex;
                k_2.h(fragment, "this$0");
                k_2.h(mediatorLiveData, "$mediatorLiveData");
                // The detection result is not read. Each emission only recomputes tip visibility
                // from the mediator's current state.
                CouponsFragment.updateCopyTipVisibility(fragment, mediatorLiveData);
                break;
            }
            case 3: {
                StockChipView chipView = (StockChipView) target;
                ChipViewModel viewModel = (ChipViewModel) payload;
                h_2 pair = (h_2) value;
                int flags = StockChipView.DEFAULT_FLAGS;
                k_2.h(chipView, "this$0");
                k_2.h(viewModel, "$viewModel");
                // Unboxing throws NullPointerException if either pair field is null.
                boolean selected = (Boolean) pair.a;
                boolean oos = (Boolean) pair.b;
                chipView.setSelected(selected);
                chipView.setActivated(oos);
                if (!oos) {
                    chipView.setContentDescription(v_2.c(viewModel.label, " ").append(chipView.outOfStockText).toString());
                } else {
                    chipView.setContentDescription(viewModel.label);
                }
                // The grey stroke is used only when the chip is selected and oos is false. For
                // example, selected=true and oos=false gives greyTint, while selected=true and
                // oos=true gives strokeColor.
                if (selected && !oos) {
                    chipView.setChipStrokeColor(chipView.greyTint);
                    break;
                }
                chipView.setChipStrokeColor(chipView.strokeColor);
                break;
            }
            case 4: {
                EmailLoginViewModel viewModel = (EmailLoginViewModel) target;
                MediatorLiveData data = (MediatorLiveData) payload;
                String text = (String) value;
                k_2.h(viewModel, "this$0");
                k_2.h(data, "$data");
                // The new text is not read. The whole form state is recomputed from the view model
                // on every change.
                EmailLoginViewModel.LoginFormStateMediator.computeLoginFormState(viewModel, data);
                break;
            }
            case 5: {
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) target;
                SortFilterCategoryFragment fragment = (SortFilterCategoryFragment) payload;
                GetProductSearchSubcategoriesRes response = (GetProductSearchSubcategoriesRes) value;
                int index = SortFilterCategoryFragment.DEFAULT_INDEX;
                k_2.h(adapter, "$adapter");
                k_2.h(fragment, "this$0");
                GetProductSearchSubcategoriesResMeta meta = response.meta;
                SuggestedCategories categories = meta == null ? null : meta.suggestedCategories;
                // A response with no meta or no suggested categories leaves the adapter untouched
                // instead of clearing it.
                if (categories != null) {
                    String name = fragment.getString(R.string.product_sort_filter_main_filters_all_categories_text);
                    k_2.g(name, "getString(R.string.produ\u2026ters_all_categories_text)");
                    adapter.updateCategories(name, categories, (String) ((SortFilterCategoryViewModel) fragment.sharedViewModelLazy.getValue()).pathSource.getValue());
                    break;
                }
                break;
            }
            default: {
                StoreHeaderView headerView = (StoreHeaderView) target;
                Context ctx = (Context) payload;
                Boolean following = (Boolean) value;
                int defaultValue = StoreHeaderView.defaultValue;
                k_2.h(headerView, "this$0");
                k_2.h(ctx, "$context");
                // This announces on every emission, whether following is true or false.
                headerView.getBinding().followButton.announceForAccessibility(ctx.getString(R.string.store_follow_button_past_tense));
                break;
            }
        }
    }
}
