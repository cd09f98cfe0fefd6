/*
 * Declares a variant picker with a VariantSelector and an apply MaterialButton, driven by a
 * ProductVariantSelectorViewModel set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector;

import app.product.ProductVariantSelectorViewModel;

public abstract class ProductVariantSelectorBinding extends ViewDataBinding {
    public abstract void setViewModel(ProductVariantSelectorViewModel viewModel);
    public static final int NO_VIEW_ID = 0;

    public final MaterialButton applyButton;
    public final VariantSelector variantSelector;

    public ProductVariantSelectorViewModel viewModel;

    public ProductVariantSelectorBinding(Object component, View root,
                                   MaterialButton applyButton, VariantSelector variantSelectors) {
        super(2, root, component);
        this.applyButton = applyButton;
        // The parameter variantSelectors is stored in the singular field variantSelector.
        this.variantSelector = variantSelectors;
    }
}
