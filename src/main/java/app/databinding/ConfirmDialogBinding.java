/*
 * Binds a confirmation dialog whose title and subtitle text views and included action-buttons
 * layout are held by AbstractIconBinding, with one BindingViewModel item variable. Setting the
 * item, or a field change in the included binding, marks bits in a lock-guarded dirty mask and
 * requests a rebind. executeBindings snapshots and clears the mask. It passes the item to the
 * buttons as their style when the item changed or a full rebind is pending. It writes the fixed
 * button settings and the flagging confirmation text only on a full rebind, then runs the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common2.BindingViewModel;

import com.ixdabex.honeyandroid.R;

public final class ConfirmDialogBinding extends AbstractIconBinding {
    // bit 0: included buttons changed, bit 1: item, bit 2: full rebind
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Four slots: 0 is the root LinearLayout, 1 the included action buttons, 2 the title text
        // and 3 the subtitle text.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new int[] { 1 }, new int[] { R.layout.action_buttons },
                new String[] { "action_buttons" });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.subtitle_text, 3);
    }

    public ConfirmDialogBinding(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the subtitle view from slot 3 before the title view from slot 2, so
        // this argument order must match its parameters.
        super(bindingComponent, root,
                (ButtonsBinding) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);
        final ViewDataBinding includedLayout = this.iconView;
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (iconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. It also satisfies the item mask 6 in executeBindings,
            // so a full rebind restyles the buttons with whatever item is currently set.
            dirtyFlags = 4;
        }
        iconView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        boolean variableSet = false;
        // Only a BindingViewModel is accepted; anything else leaves the item unchanged and returns
        // false, so the caller learns the variable was not set.
        if (variable instanceof BindingViewModel) {
            setItem((BindingViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeBoundIconLayout((ButtonsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoundIconLayout(ButtonsBinding buttons, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once after taking the flags gives one consistent item for the whole
        // pass, even if setItem runs concurrently.
        BindingViewModel item = mItem;
        // Mask 6 covers bit 1 (new item) and bit 2 (full rebind). Example: after only setItem the
        // flags are 2, so 2 & 6 = 2 updates the style, while 2 & 4 = 0 skips the fixed settings.
        if ((dirtyFlags & 6) != 0) {
            iconView.setStyle(item);
        }
        if ((dirtyFlags & 4) != 0) {
            iconView.setFlag(Boolean.TRUE);
            iconView.setVisible(Boolean.TRUE);
            iconView.setTitle(getRoot().getResources().getString(R.string.product_flagging_confirmation_dialog_button_text));
            iconView.setExpanded(true);
        }
        iconView.executeBindingsInternal();
    }

    @Override
    public final void setItem(final BindingViewModel Item) {
        mItem = Item;
        synchronized (this) {
            // Marks bit 1, then notifies listeners of property id 2 and schedules the rebind that
            // consumes the flag.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
