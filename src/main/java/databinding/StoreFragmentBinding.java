/*
 * Binds the store page layout on top of StoreSearchBinding and adds a two-way link from the search
 * field to the filter view model. While a filterViewModel is set, each text change in searchInput
 * is pushed into the model's search query; with none set, the change is dropped. Apart from that
 * watcher the binding does nothing: setVariable accepts nothing and executeBindings only clears
 * the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.StoreSearchBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of store_fragment, the store page.
 */
public class StoreFragmentBinding extends StoreSearchBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    public StoreFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private StoreFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // StoreSearchBinding's constructor runs first, as Java requires, so the watcher below is
        // attached only after the base class is built.
        super(bindingComponent, root);
        // The search field's text is the shared search query (two-way text binding) that Enter searches with.
        TextViewBindingAdapter.setTextWatcher(searchInput, () -> { if (filterViewModel != null) filterViewModel.getSearchQuery().setValue(TextViewBindingAdapter.getTextString(searchInput)); });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Invalidation comes after the watcher and the dataBinding tag are in place, so the
        // scheduled rebind sees a fully set up binding.
        invalidateAll();
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StoreFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_fragment, parent, attachToParent, null);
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
