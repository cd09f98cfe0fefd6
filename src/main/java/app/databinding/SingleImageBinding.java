/*
 * Binding for a layout with a single root image view and no variables or expressions. Construction
 * tags the root and schedules a pass, and every pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class SingleImageBinding extends EmptyBinding4
{
    public long mDirtyFlags;
    
    public SingleImageBinding(final View view, final DataBindingComponent bindingComponent) {
        // One binding slot holds the root image view, with no includes and no id map.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }
    
    private SingleImageBinding(final View view, final DataBindingComponent bindingComponent, final Object[] array) {
        super(view, bindingComponent);
        this.mDirtyFlags = -1L;
        ((ImageView)array[0]).setTag((Object)null);
        // Registers this binding on the root view so it can be looked up from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
