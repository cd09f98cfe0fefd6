package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.droplist2.DroplistCollectionItem;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of droplist_collection_items: a droplist collection with its item count.
 */
public class DroplistCollectionItemsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_count_text, 1);
    }

    public final TextView itemCountText;
    public DroplistCollectionItem viewModel;
    private long mDirtyFlags = -1L;

    public DroplistCollectionItemsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DroplistCollectionItemsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemCountText = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static DroplistCollectionItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DroplistCollectionItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.droplist_collection_items, parent, attachToParent, null);
    }

    public DroplistCollectionItem getViewModel() {
        return viewModel;
    }

    public void setViewModel(DroplistCollectionItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((DroplistCollectionItem) value);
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
