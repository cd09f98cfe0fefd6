package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.EmptyBinding3;

/**
 * Binding of product_item_placeholder_view, the placeholder of a product item while the list loads: EmptyBinding3 under the name the mapper builds.
 */
public class ProductItemPlaceholderViewBinding extends EmptyBinding3 {
    public ProductItemPlaceholderViewBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
