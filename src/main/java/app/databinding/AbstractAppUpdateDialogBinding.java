package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Binding of forced_update_activity: the button that opens the store page.
 */
public abstract class AbstractAppUpdateDialogBinding extends SingleButtonBinding {
    public final Button buttonGotoPlaystore;

    protected AbstractAppUpdateDialogBinding(View root, Button buttonGotoPlaystore, Object bindingComponent) {
        super(root, buttonGotoPlaystore, bindingComponent);
        this.buttonGotoPlaystore = buttonGotoPlaystore;
    }
}
