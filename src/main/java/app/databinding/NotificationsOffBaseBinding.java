/*
 * Holds the button of the notifications-disabled view, with no observed local fields; the
 * constructor only stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of notifications_disabled_view: the link that opens the settings.
 */
public abstract class NotificationsOffBaseBinding extends ViewDataBinding {
    public final Button clickableView;

    protected NotificationsOffBaseBinding(Object bindingComponent, View root, Button clickableView) {
        super(bindingComponent, root, 0);
        this.clickableView = clickableView;
    }
}
