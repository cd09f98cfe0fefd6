package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionItem;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;

/** Binding of collections_product_carousel: the collection's title, and its button while the collection has a link. */
public final class ListBinding2Impl extends ListBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_carousel_scroll_area, 3);
    }

    public long mDirtyFlags = -1L;

    public ListBinding2Impl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListBinding2Impl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[1], (AppCompatButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setState(CollectionItem collection) {
        this.collection = collection;
        invalidateAll();
    }

    @Override
    public void refresh() {
        invalidateAll();
        executePendingBindings();
    }

    @Override
    public boolean setVariable(Object variable) {
        setState((CollectionItem) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CollectionItem item = this.collection;
        if (item == null) return;
        ExploreCollection value = item.getCollectionLiveData().getValue();
        this.title.setText(value != null ? value.getTitle() : null);
        this.button.setVisibility(Boolean.TRUE.equals(item.getHasLinkLiveData().getValue()) ? View.VISIBLE : View.GONE);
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
