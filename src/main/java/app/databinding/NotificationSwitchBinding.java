/*
 * Shows a notification setting row: a header text and a description text, filled from string
 * resource ids in a NotificationItemModel, next to a SwitchMaterial. setItem stores and observes
 * the item. A change notification from the item, setItem itself or invalidateAll sets a bit and
 * requests a rebind. executeBindings then reads both resource ids and binds them. The switch is
 * only located here; nothing is bound to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixdabex.honeyandroid.R;

import app.notifications.NotificationItemModel;
import app.ui.common2.ViewBindings;

public final class NotificationSwitchBinding extends NotificationSwitchBindingBase {
    /**
     * Lets mapBindings find the switch by its view id and place it at objArr[3].
     */
    public static final SparseIntArray notificationSwitchIds = new SparseIntArray();
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;

    static {
        notificationSwitchIds.put(R.id.notification_switch, 3);
    }

    public NotificationSwitchBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, notificationSwitchIds));
    }

    private NotificationSwitchBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        // objArr[2] is the description, [1] the header, [3] the switch and [0] the
        // ConstraintLayout root.
        super(bindingComponent, root, (TextView) objArr[2], (TextView) objArr[1], (SwitchMaterial) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.notificationSwitchDescription.setTag(null);
        this.notificationSwitchHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 and the item bit 1 both fall in mask 3, so either one rebinds both texts.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Id 0 must match updateRegistration(0, item) in setItem.
        switch (localFieldId) {
            case 0:
                return onItemChange((NotificationItemModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(NotificationItemModel localData, int fieldId) {
        // Only fieldId 0 is treated as a change; other ids return false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // Any argument that is not a NotificationItemModel throws ClassCastException.
        setItem((NotificationItemModel) variableId);
        return true;
    }

    @Override
    public final void setItem(NotificationItemModel item) {
        // Registering under id 0 routes the item's change notifications to onItemChange. A new
        // item replaces the earlier registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Both ids stay 0 when item is null, and that 0 is what gets passed to bindStringResource.
        int itemTitleRes = 0;
        int itemDescriptionRes = 0;
        NotificationItemModel item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;

        if ((dirtyFlags & 3) != 0) {
                if (item != null) {
                    // read item.titleRes
                    itemTitleRes = item.getTitleRes();
                    // read item.descriptionRes
                    itemDescriptionRes = item.getDescriptionRes();
                }
        }
        // For example, after setItem dirtyFlags is 1, and 1 & 3 is non-zero, so both texts are
        // re-bound from the item's current resources.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindStringResource(this.notificationSwitchDescription, itemDescriptionRes);
            ViewBindings.bindStringResource(this.notificationSwitchHeader, itemTitleRes);
        }
    }
}
