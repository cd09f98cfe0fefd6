/*
 * Reacts to each change of a price range slider by turning its thumb values into a whole-number
 * PriceRange, writing the two price labels into the owner view holder's binding, and passing a
 * copy of the filter settings with that range to the holder's price-changed callback. The holder,
 * maximum price and settings are fixed at construction, so every change is applied to the same
 * starting settings and not to the result of earlier changes.
 */
package app.productsort;

import com.google.android.material.slider.RangeSlider;
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings;
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange;

import kotlin.collections.CollectionsKt;

import app.databinding.PriceRangeBinding;

import com.ixdabex.honeyandroid.ui.model.productsearch.PriceLabels;

import logging.Logger2;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PriceSliderListener implements RangeSlider.OnChangeListener {
    public final SortFilterAdapter.PriceViewHolder owner;
    public final float maxPrice;
    /**
     * May be null, in which case the callback receives null instead of updated settings.
     */
    public final ProductSortFilterSettings settings;

    public PriceSliderListener(SortFilterAdapter.PriceViewHolder owner, float maxPrice,
                               ProductSortFilterSettings settings) {
        this.owner = owner;
        this.maxPrice = maxPrice;
        this.settings = settings;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        SortFilterAdapter.PriceViewHolder this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");
        List<Float> values = rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values, "slider.values");
        // The smallest and largest thumb values become the bounds whatever the thumb order; an
        // empty value list gives null for both bounds.
        Float min = CollectionsKt.minOrNull(values);
        // The cast truncates toward zero, so a thumb at 12.7 gives a lower bound of 12 and one at
        // 80.2 gives an upper bound of 80.
        Integer lowerBound = min != null ? Integer.valueOf((int) min.floatValue()) : null;
        List<Float> values1 = rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values1, "slider.values");
        Float max = CollectionsKt.maxOrNull(values1);
        Integer upperBound = max != null ? Integer.valueOf((int) max.floatValue()) : null;
        PriceRange range = new PriceRange(lowerBound, upperBound);
        PriceRangeBinding binding = this$0.getBinding();
        binding.maxText.setText(PriceLabels.minPriceLabel(range));
        String summary = PriceLabels.maxPriceLabel(range, (int) maxPrice);
        binding.minText.setText(summary);
        ProductSortFilterSettings current = settings;
        // Every setting is copied unchanged except the price range, which is replaced by the new
        // range.
        ProductSortFilterSettings updated = current != null
                ? new ProductSortFilterSettings(current.getSortType(), current.getRootCategoryPrefix(),
                current.getSelectedCategory(), range, current.getOffersOnly(), current.getOnSaleOnly(), current.getSelectedStores(),
                current.getSelectedBrands(), current.getSelectedSizes(), current.getSelectedColors()) : null;
        // A failing callback is only logged, so the exception does not propagate out of the
        // slider's change listener.
        try {
            this$0.getOnPriceChanged().invoke(updated);
        } catch (Exception e) {
            Logger2.log("Unable to update PriceViewHolder: " + e);
        }
    }
}
