/*
 * Binding for a single MaterialButton with a CollectionFooterItem variable kept in buttonState.
 * setVariable passes the item to setButtonState, which only stores it without setting a dirty bit
 * or requesting a rebind. executeBindings applies nothing to the button and only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.collections.CollectionFooterItem;

public final class SingleButtonBinding2 extends ButtonBinding2 {
    public long mPendingFlags;

    public SingleButtonBinding2(View view, DataBindingComponent component) {
        // mapBindings returns one slot, the button itself, taken directly from index 0.
        super(component, view, (MaterialButton) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.mPendingFlags = -1L;
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // Casts to CollectionFooterItem, throwing for any other type.
        setButtonState((CollectionFooterItem) object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CollectionFooterItem collectionFooterItem = (CollectionFooterItem) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mPendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setButtonState(CollectionFooterItem collectionFooterItem) {
        this.buttonState = collectionFooterItem;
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
            // Bit 2 is the full-rebind flag, distinct from the field bit 1.
            this.mPendingFlags = 2L;
        }
        requestRebind();
    }
}
