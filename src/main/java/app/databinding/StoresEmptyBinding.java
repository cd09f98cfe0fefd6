/*
 * Concrete binding for the empty state of followed stores: a LinearLayout root that holds a
 * message TextView. It sets no view values, so executeBindings only clears pendingFlags.
 * invalidateAll and onFieldChange raise bits that keep hasPendingBindings true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import store.followed.EmptyStoresFollowedItem;

public final class StoresEmptyBinding extends SimpleViewBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        // Maps the message view to slot 1 of the two slots that mapBindings fills; slot 0 is the
        // root.
        StoresEmptyBinding.viewIds.put(R.id.stores_followed_empty_state_message, 1);
    }
    
    public StoresEmptyBinding(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, StoresEmptyBinding.viewIds));
    }
    
    private StoresEmptyBinding(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view);
        final TextView textView = (TextView) bindings[1];
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // A non-null argument of another type throws ClassCastException; otherwise the method
        // returns true.
        final EmptyStoresFollowedItem item = (EmptyStoresFollowedItem) o;
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only slot 0 with field id 0 raises bit 0x1; any other slot or field id returns false.
        if (localFieldId != 0) {
            return false;
        }
        final EmptyStoresFollowedItem item = (EmptyStoresFollowedItem) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
