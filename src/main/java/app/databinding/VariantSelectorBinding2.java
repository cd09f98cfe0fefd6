/*
 * Holds the apply button and variant selector of a product page, with two observed field slots and
 * an abstract setViewModel for subclasses.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.product.ProductVariantSelectorViewModel;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector;

/**
 * Binding of the variant selector page: the selector and the apply button.
 */
public abstract class VariantSelectorBinding2 extends ViewDataBinding {
    public final MaterialButton applyButton;
    public final VariantSelector variantSelector;
    /**
     * Stays null until assigned; the constructor only stores the two views.
     */
    public ProductVariantSelectorViewModel viewModel;

    protected VariantSelectorBinding2(Object bindingComponent, View root, MaterialButton applyButton, VariantSelector variantSelector) {
        super(bindingComponent, root, 2);
        this.applyButton = applyButton;
        this.variantSelector = variantSelector;
    }

    public abstract void setViewModel(ProductVariantSelectorViewModel viewModel);
}
