package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.RecyclerListBinding;

/**
 * Binding of product_size_filter_selection_fragment, the list of sizes of the size filter: RecyclerListBinding under the name the mapper builds.
 */
public class ProductSizeFilterSelectionFragmentBinding extends RecyclerListBinding {
    public ProductSizeFilterSelectionFragmentBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
