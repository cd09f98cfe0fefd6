/*
 * Binds one MoreResultsItem to the see-more button: setViewModel stores the item and marks it
 * dirty, and executeBindings later pushes the item's title string resource onto the button.
 * mDirtyFlags holds two bits, 1 for a new item and 2 for a full invalidation, and either one leads
 * to the same rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.common2.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import product.moreresults.MoreResultsItem;

/**
 * Binding of product_more_results: the see-more button, titled by its item.
 */
public class ProductMoreResultsBinding extends ViewDataBinding {
    /**
     * Maps the action_button id to slot 1 of the array that mapBindings fills, which the private
     * constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_button, 1);
    }

    public final MaterialButton actionButton;
    private MoreResultsItem viewModel;
    private long mDirtyFlags = -1L;

    public ProductMoreResultsBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots, so that index 1 from the map above fits.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProductMoreResultsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero observed fields: nothing here registers for change notifications, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.actionButton = (MaterialButton) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductMoreResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductMoreResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_more_results, parent, attachToParent, null);
    }

    public MoreResultsItem getViewModel() {
        return viewModel;
    }

    public void setViewModel(MoreResultsItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((MoreResultsItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MoreResultsItem viewModel = this.viewModel;
        // Mask 3 covers both bits. For example, after setViewModel only bit 1 is set, and 1 & 3 =
        // 1, so the title binds. With a null item the button keeps whatever text it already had.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            ViewBindings.bindStringResource(actionButton, viewModel.getTitleRes());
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
            // Replaces the flags rather than ORing into them, which drops the initial -1 from the
            // field initializer; bit 2 alone still passes the mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
