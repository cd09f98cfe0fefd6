/*
 * Binding for a layout whose only mapped view is its root LinearLayout. With no variables or
 * observed fields, its binding cycle just sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;

public final class SimpleLinearBinding extends HeaderBinding3 {
    public long mPendingFlags;

    public SimpleLinearBinding(View view, DataBindingComponent component) {
        // mapBindings is asked for one slot, which holds the root; the superclass is built from
        // the view and component alone.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private SimpleLinearBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        this.mPendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // Accepts and ignores any value, always reporting it handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mPendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mPendingFlags = 1L;
        }
        requestRebind();
    }
}
