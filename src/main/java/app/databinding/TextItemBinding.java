/*
 * Shows version text from an observable handler in a single text view, which is also the root.
 * setVariable registers the handler in slot 0 and sets bit 1, a bit that a change reported by the
 * handler also sets; invalidateAll sets bit 2. executeBindings rereads getVersionInfo on either
 * bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

import app.ui.country.VersionItem;

public final class TextItemBinding extends ListHandlerBinding {
    public long mDirtyFlags;
    /**
     * The root view itself, in slot 0 of the bindings.
     */
    public final TextView mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VersionItem handler = this.handler;
        StringResourceModel handlerVersionInfo = null;
        // A null handler leaves the text model null, and that null is still passed to
        // bindStringModel below.
        if ((dirtyFlags & 3) != 0 && handler != null) {
            handlerVersionInfo = handler.getVersionInfo();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindStringModel(this.mboundView0, handlerVersionInfo);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public TextItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // One tagged slot and no id map: the text view is the whole layout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private TextItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // The cast fails for an object that is not a VersionItem. Registering before storing moves
        // the listener from the previous handler to the new one, and a null handler just drops it.
        VersionItem handler = (VersionItem) variable;
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }
}
