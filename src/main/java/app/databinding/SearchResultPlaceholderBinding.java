/*
 * Binds a search result placeholder layout with no variables, so a binding pass only clears the
 * dirty flag. Seven placeholder views are found by id, and none is kept in a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class SearchResultPlaceholderBinding extends PlainLayoutBinding {
    /**
     * Slots 1 to 7 hold the mapped placeholders, and slot 0 is the tagged root, which gives the
     * eight slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.top_result_title_placeholder, 1);
        sViewsWithIds.put(R.id.store_logo_placeholder, 2);
        sViewsWithIds.put(R.id.store_title_placeholder, 3);
        sViewsWithIds.put(R.id.honey_gold_description_placeholder, 4);
        sViewsWithIds.put(R.id.coupons_description_placeholder, 5);
        sViewsWithIds.put(R.id.coupon_success_placeholder, 6);
        sViewsWithIds.put(R.id.shop_button_placeholder, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing reads the flags, so each pass only resets them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SearchResultPlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private SearchResultPlaceholderBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // Every bit stays set until invalidateAll below narrows the flags to bit 1, so
        // hasPendingBindings is true from construction.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on its root view so the library can return it for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // Any variable, including null, is accepted and ignored.
        return true;
    }
}
