package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of product_grid_collection_fragment: the product grid and its list.
 */
public class ProductGridCollectionFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_recycler, 1);
        sViewsWithIds.put(R.id.product_recycler, 2);
        sViewsWithIds.put(R.id.filter_bar_toolbar, 3);
    }

    public final RecyclerView gridRecycler;
    public final RecyclerView productRecycler;
    public final View filterBarToolbar;
    private long mDirtyFlags = -1L;

    public ProductGridCollectionFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProductGridCollectionFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.gridRecycler = (RecyclerView) bindings[1];
        this.productRecycler = (RecyclerView) bindings[2];
        this.filterBarToolbar = (View) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductGridCollectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductGridCollectionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_grid_collection_fragment, parent, attachToParent, null);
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
