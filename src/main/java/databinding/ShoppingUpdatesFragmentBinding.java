/*
 * Concrete binding for the updates tab. It maps the info button to slot 1 and the list to slot 2
 * of a three-slot array and hands both to ShoppingUpdatesBinding. The model reference is only
 * stored and no view is written from it, so executeBindings only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import allatra.AllaTraViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of shopping_updates_fragment, the updates tab: AllaTraFragment fills the list and wires
 * the info button.
 */
public class ShoppingUpdatesFragmentBinding extends ShoppingUpdatesBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.info_button, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ShoppingUpdatesFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ShoppingUpdatesFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stores the model without invalidating, so readers of the model field see it at once and no
     * rebind is scheduled.
     */
    @Override
    public void setModel(AllaTraViewModel model) {
        this.model = model;
    }

    /**
     * Every value is treated as the model: null is stored, and a value of another type throws
     * ClassCastException at the cast. The result is always true.
     */
    @Override
    public boolean setVariable(Object value) {
        setModel((AllaTraViewModel) value);
        return true;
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
