/*
 * Binds a scrolling FAQ screen: a NestedScrollView root with two AppCompatButtons found by id.
 * Nothing is data-bound, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class FaqBindingImpl extends FaqBinding {
    /**
     * Maps ids to slots for mapBindings: faq to slot 1 and contact_support to slot 2, within the
     * three slots requested.
     */
    public static final SparseIntArray sparseIntArray;
    public long mDirtyFlags;

    public FaqBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sparseIntArray));
    }

    private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the superclass's first button parameter receives the
        // contact_support view.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[1]);
        this.mDirtyFlags = -1L;
        NestedScrollView container = (NestedScrollView) bindings[0];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the single flag that hasPendingBindings reports until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.faq, 1);
        sparseIntArray.put(R.id.contact_support, 2);
    }
}
