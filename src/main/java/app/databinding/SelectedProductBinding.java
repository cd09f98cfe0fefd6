/*
 * Abstract binding for the variant_selector layout. It holds a RecyclerView, a SelectedProductView
 * and one VariantSelectorViewModel variable. Subclasses implement setVariant, getVariant returns
 * the stored field, and inflate inflates the layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.VariantSelectorViewModel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.selectedProduct.SelectedProductView;

public abstract class SelectedProductBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Protected so the implementing subclass can store the value in setVariant. getVariant reads
     * it back without any lock.
     */
    protected VariantSelectorViewModel variant;
    public final RecyclerView recyclerView;
    public final SelectedProductView selectedProductView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectedProductBinding(Object bindingComponent, View root, RecyclerView recyclerView, SelectedProductView selectedProductView) {
        // Reserves one local observed-field slot for registrations made by a subclass.
        super(1, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.selectedProductView = selectedProductView;
    }

    public VariantSelectorViewModel getVariant() {
        return variant;
    }

    public abstract void setVariant(VariantSelectorViewModel variant);

    public static SelectedProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for the layout is of another
        // type.
        return (SelectedProductBinding) inflateInternal(inflater, R.layout.variant_selector, parent, attachToParent, null);
    }
}
