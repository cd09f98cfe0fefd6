/*
 * Abstract binding that holds a notification-category model for a subclass to set and has no views
 * of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications.NotificationCategoryItem;

public abstract class ObservableBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public NotificationCategoryItem viewModel;

    public ObservableBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
}
