/*
 * Binds the store list layout to a holder that exposes its RecyclerView and has nothing else to
 * set. The public constructor asks the data binding library to collect the layout's views into an
 * array, and the private one takes the list from slot 1. inflate builds an instance through the
 * library. There are no variables or observed fields, so the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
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
 * Binding of shop_by_store_fragment: the list of stores.
 */
public class ShopByStoreFragmentBinding extends ViewDataBinding {
    /**
     * Maps the list's view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_list, 1);
    }

    public final RecyclerView pageList;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ShopByStoreFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShopByStoreFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pageList = (RecyclerView) bindings[1];
        root.setTag(null);
        // Storing the binding under the dataBinding tag lets the library find this instance from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ShopByStoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ShopByStoreFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shop_by_store_fragment, parent, attachToParent, null);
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
