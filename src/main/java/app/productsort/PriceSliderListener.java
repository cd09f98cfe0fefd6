package app.productsort;

import com.google.android.material.slider.RangeSlider;
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings;
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange;

import bits.CollectionUtils;

import app.databinding.PriceRangeBinding;

import formatting.PriceFormatter;

import logging.Logger;

import sliders.ChangeListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PriceSliderListener implements ChangeListener {
    public final SortFilterAdapter.PriceViewHolder owner;
    public final float maxPrice;
    public final ProductSortFilterSettings settings;

    public PriceSliderListener(SortFilterAdapter.PriceViewHolder owner, float maxPrice,
                               ProductSortFilterSettings settings) {
        this.owner = owner;
        this.maxPrice = maxPrice;
        this.settings = settings;
    }

    @Override
    public final void onChange(Object slider) {
        RangeSlider rangeSlider = (RangeSlider) slider;
        SortFilterAdapter.PriceViewHolder this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");
        List<Float> values = rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values, "slider.values");
        // The bounds are the smallest and largest thumb values, so thumb order doesn't matter.
        // With no values, both bounds are null.
        Float min = CollectionUtils.minOrNull((Iterable) values);
        // The int cast truncates toward zero, so 19.99 gives 19.
        Integer lowerBound = min != null ? Integer.valueOf((int) min.floatValue()) : null;
        List<Float> values1 = rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values1, "slider.values");
        Float max = CollectionUtils.maxOrNull((Iterable) values1);
        Integer upperBound = max != null ? Integer.valueOf((int) max.floatValue()) : null;
        PriceRange range = new PriceRange(lowerBound, upperBound);
        PriceRangeBinding binding = this$0.binding;
        binding.rangeLabel.setText(PriceFormatter.formatRange(range));
        // maxPrice is truncated to int the same way, so 250.7 gives 250.
        String summary = PriceFormatter.formatRangeSummary(range, (int) maxPrice);
        binding.summaryLabel.setText(summary);
        ProductSortFilterSettings current = settings;
        // Without current settings, the callback receives null rather than new settings.
        ProductSortFilterSettings updated = current != null
                ? ProductSortFilterSettings.copy$default(current, null, null, range, null, null, null, null, 1015) : null;
        // Callback exceptions are logged and not rethrown, so the labels set above still stand.
        try {
            this$0.onSettingsChanged.invoke(updated);
        } catch (Exception e) {
            Logger.tree.log("Unable to update PriceViewHolder: " + e);
        }
    }
}
