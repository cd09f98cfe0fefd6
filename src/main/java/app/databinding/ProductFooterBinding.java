package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the product footer (top_pick_tab) that the product tile bindings include.
 */
public abstract class ProductFooterBinding extends ViewDataBinding {
    public ProductFooterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
