/*
 * Binds a collection header's title and description text views to two LiveData strings of the view
 * model; the logo image view is exposed but not bound here. mDirtyFlags uses bit 1 for the title
 * LiveData, bit 2 for the description LiveData, bit 4 for a new view model and bit 8 for a full
 * invalidate. executeBindings rebinds only the views whose bits are set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.search.observers.LinkItemViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of collection_header_honey_logo: a collection header with the logo icon, its title and its
 * description.
 */
public class CollectionHeaderLogoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.custom_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public final ImageView customIcon;
    public final TextView title;
    public final TextView description;
    public LinkItemViewModel viewModel;
    private long mDirtyFlags = -1L;

    public CollectionHeaderLogoBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CollectionHeaderLogoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // There are two observable local fields: 0 for the title LiveData and 1 for the
        // description LiveData.
        super(bindingComponent, root, 2);
        this.customIcon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.description = (TextView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static CollectionHeaderLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CollectionHeaderLogoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_header_honey_logo, parent, attachToParent, null);
    }

    public LinkItemViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LinkItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((LinkItemViewModel) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LinkItemViewModel viewModel = this.viewModel;
        // 13 is bits 1, 4 and 8: a new title value, a new view model or an invalidate. For
        // example, a description change sets only bit 2, and 2 & 13 is 0, so the title is left
        // alone.
        if ((dirtyFlags & 13L) != 0) {
            LiveData<String> live0 = viewModel != null ? viewModel.getTitle() : null;
            // Re-registering moves the observer to the current view model's LiveData; a null view
            // model or LiveData binds null text.
            updateLiveDataRegistration(0, live0);
            String value0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(title, value0);
        }
        // 14 is bits 2, 4 and 8: the description's own bit plus the shared ones.
        if ((dirtyFlags & 14L) != 0) {
            LiveData<String> live1 = viewModel != null ? viewModel.getDescription() : null;
            updateLiveDataRegistration(1, live1);
            String value1 = live1 != null ? live1.getValue() : null;
            TextViewBindingAdapter.setText(description, value1);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The field id picks the bit, 0 for title and 1 for description; returning true lets
            // the base class schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
