/*
 * Holds one notification setting row: a switch with its header and description texts, plus the
 * item model it shows. Subclasses implement setItem, and ViewDataBinding reserves one observed
 * field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.notifications.NotificationItemModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of notification_item: a notification switch with its header and description.
 */
public abstract class NotificationSwitchBindingBase extends ViewDataBinding {
    public final TextView notificationSwitchDescription;
    public final TextView notificationSwitchHeader;
    public final SwitchMaterial notificationSwitch;
    public NotificationItemModel item;

    /**
     * The constructor only stores the three views; the item stays null until assigned.
     */
    protected NotificationSwitchBindingBase(Object bindingComponent, View root, TextView notificationSwitchDescription, TextView notificationSwitchHeader, SwitchMaterial notificationSwitch) {
        super(bindingComponent, root, 1);
        this.notificationSwitchDescription = notificationSwitchDescription;
        this.notificationSwitchHeader = notificationSwitchHeader;
        this.notificationSwitch = notificationSwitch;
    }

    public abstract void setItem(NotificationItemModel item);
}
