package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of forced_update_activity: the button that opens the store page.
 */
public abstract class AbstractAppUpdateDialogBinding extends ViewDataBinding {
    public final Button buttonGotoPlaystore;

    protected AbstractAppUpdateDialogBinding(View root, Button buttonGotoPlaystore, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.buttonGotoPlaystore = buttonGotoPlaystore;
    }
}
