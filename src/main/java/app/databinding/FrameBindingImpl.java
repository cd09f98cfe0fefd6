/*
 * Concrete binding for a layout whose only mapped view is the root frame. It has no variables, so
 * every pass only clears the dirty flag and writes nothing to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class FrameBindingImpl extends FrameLayoutBinding2 {
    public long dirtyFlags;

    public FrameBindingImpl(View view, androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    /**
     * Maps a single slot, the root frame, and clears its tag after the lookup.
     */
    private FrameBindingImpl(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(view, component);

        ((FrameLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Accepts any variable and reports it as handled without storing it.
     */
    @Override
    public final boolean setVariable(Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        return false;
    }
}
