/*
 * A LiveData observer carries the same kind, target and payload dispatch as the click listener,
 * with the emitted value as a third input to each branch. Kinds 0 to 5 each have a branch, and any
 * other kind falls to the default branch for StoreHeaderView. Branches 0, 3, 5 and the default act
 * on the emitted value. Branches 1, 2 and 4 instead re-read state from their view model or
 * fragment, so they work as "a source changed" triggers. Every cast is unchecked, so a kind paired
 * with the wrong objects throws ClassCastException on the first emission.
 */
package app.callbacks2;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.category.filter.CategoryFilterAdapter;
import app.category.filter.SortFilterCategoryFragment;
import app.category.filter.SortFilterCategoryViewModel;
import app.chip.ChipViewModel;
import app.chip.StockChipView;
import app.coupons.WebViewCheckoutCouponsFragment;
import app.norbera.CheckoutViewModel;
import app.store.header.StoreHeaderView;
import app.ui.color.LoadState;

import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesRes;
import com.ixdabex.honeyandroid.api.honey.contracts.GetProductSearchSubcategoriesResMeta;
import com.ixdabex.honeyandroid.api.honey.contracts.SuggestedCategories;
import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import login.EmailLoginViewModel;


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
        switch (kind) {
            case 0: {
                CashBackStoresCarousel self = (CashBackStoresCarousel) target;
                LifecycleOwner owner = (LifecycleOwner) payload;
                LoadState state = (LoadState) value;
                int style = CashBackStoresCarousel.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$owner");
                // A null emission throws here, so bindState only ever receives a non-null state.
                Intrinsics.checkNotNullExpressionValue(state, "it");
                self.bindState(state, owner, null);
                break;
            }
            case 1: {
                MutableLiveData data = (MediatorLiveData) target;
                CheckoutViewModel viewModel = (CheckoutViewModel) payload;
                Boolean changed = (Boolean) value;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The mediator's new value comes from paymentsEnabled as it stands when this
                // source emits, not from the emitted Boolean.
                Boolean bool = viewModel.getPaymentsEnabled().getValue();
                if (bool == null) {
                    // If paymentsEnabled has no value yet, the result is false, so this branch
                    // never pushes null into data.
                    bool = Boolean.FALSE;
                }
                data.setValue(bool);
                break;
            }
            case 2: {
                WebViewCheckoutCouponsFragment fragment = (WebViewCheckoutCouponsFragment) target;
                MediatorLiveData mediatorLiveData = (MediatorLiveData) payload;
                PageDetectionResult result = (PageDetectionResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$mediatorLiveData");
                // The emitted result is not passed on. The static helper works out copy-tip
                // visibility again from the fragment and the mediator.
                WebViewCheckoutCouponsFragment.updateCopyTipVisibility(fragment, mediatorLiveData);
                break;
            }
            case 3: {
                StockChipView chipView = (StockChipView) target;
                ChipViewModel viewModel = (ChipViewModel) payload;
                Pair pair = (Pair) value;
                int flags = StockChipView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(chipView, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // The first element of the pair is the selected flag and the second is the
                // out-of-stock flag. Unboxing throws a NullPointerException if either element is
                // null.
                boolean selected = (Boolean) pair.getFirst();
                boolean oos = (Boolean) pair.getSecond();
                chipView.setSelected(selected);
                chipView.setActivated(oos);
                if (oos) {
                    // When out of stock, the description is the name, a space and the out-of-stock
                    // text, so a name "Red" becomes "Red " followed by that text.
                    chipView.setContentDescription(new StringBuilder().append(viewModel.getName()).append(" ").append(chipView.getOutOfStockText()).toString());
                } else {
                    chipView.setContentDescription(viewModel.getName());
                }
                // The grey stroke is used only when the chip is selected and in stock. Each of the
                // other three flag combinations, such as selected and out of stock, falls through
                // to the regular stroke color.
                if (selected && !oos) {
                    chipView.setChipStrokeColor(chipView.getGreyTint());
                    break;
                }
                chipView.setChipStrokeColor(chipView.getStrokeColor());
                break;
            }
            case 4: {
                EmailLoginViewModel viewModel = (EmailLoginViewModel) target;
                MediatorLiveData data = (MediatorLiveData) payload;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The emitted text is ignored, and the whole login form state is recomputed into
                // data each time this source emits.
                EmailLoginViewModel.LoginFormStateMediator.computeLoginFormState(viewModel, data);
                break;
            }
            case 5: {
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) target;
                SortFilterCategoryFragment fragment = (SortFilterCategoryFragment) payload;
                GetProductSearchSubcategoriesRes response = (GetProductSearchSubcategoriesRes) value;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GetProductSearchSubcategoriesResMeta meta = response.getMeta();
                // A missing meta or missing suggested categories leaves the adapter as it was.
                SuggestedCategories categories = meta == null ? null : meta.getSuggestedCategories();
                if (categories != null) {
                    String name = fragment.getString(R.string.product_sort_filter_main_filters_all_categories_text);
                    Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.produ\u2026ters_all_categories_text)");
                    // The "all categories" label, the suggestions and the category view model's
                    // current path value go to the adapter together. The path value is cast to
                    // String and may be null.
                    adapter.updateCategories(name, categories, (String) fragment.getCategoryViewModel().getPathSource().getValue());
                    break;
                }
                break;
            }
            default: {
                StoreHeaderView headerView = (StoreHeaderView) target;
                Context ctx = (Context) payload;
                // A null emission counts as not following, because the check below uses equals
                // rather than unboxing.
                Boolean following = (Boolean) value;
                int defaultValue = StoreHeaderView.defaultValue;
                Intrinsics.checkNotNullParameter(headerView, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$context");
                // This announces only on emissions where following is true.
                if (Boolean.TRUE.equals(following)) {
                    headerView.getBinding().secondaryButton.announceForAccessibility(ctx.getString(R.string.store_follow_button_past_tense));
                }
                break;
            }
        }
    }
}
