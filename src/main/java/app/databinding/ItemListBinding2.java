/*
 * Concrete binding whose root view is itself the RecyclerView. It binds nothing, so pendingFlags
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import store.followed.StoresFollowedViewModel;

public final class ItemListBinding2 extends RecyclerBinding4
{
    public long pendingFlags;
    
    public ItemListBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings is asked for one slot with no id map, so slot 0 is the root view, which is
        // cast to RecyclerView.
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        this.pendingFlags = -1L;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // A non-null argument that is not a StoresFollowedViewModel throws ClassCastException;
        // otherwise the method returns true.
        final StoresFollowedViewModel viewModel = (StoresFollowedViewModel) o;
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public final void refresh() {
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
        return false;
    }
}
