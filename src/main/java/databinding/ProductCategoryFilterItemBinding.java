/*
 * Maps the category filter row's layout and radio button into the RadioRowBinding base and binds
 * nothing itself. No variable is accepted and no data is observed. The dirty bit exists only so
 * that invalidateAll and executeBindings keep hasPendingBindings accurate.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import app.databinding.RadioRowBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of product_category_filter_item: one category row of the filter, filled by CategoryFilterAdapter.
 */
public class ProductCategoryFilterItemBinding extends RadioRowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids fill slots 1 and 2, which is why mapBindings is asked for an array of three.
        sViewsWithIds.put(R.id.row_layout, 1);
        sViewsWithIds.put(R.id.radio_button, 2);
    }

    private long mDirtyFlags = -1L;

    public ProductCategoryFilterItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProductCategoryFilterItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 must be a LinearLayout and slot 2 a RadioButton in the layout, or these casts
        // throw.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RadioButton) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(Object value) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
