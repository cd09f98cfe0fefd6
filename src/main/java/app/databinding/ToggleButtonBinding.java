/*
 * Abstract binding for a primary material button, a label and a cancel button, with an enabled
 * flag that subclasses set through setEnabled; the constructor only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleButtonBinding extends ViewDataBinding {
    /**
     * False until a subclass's setEnabled assigns it.
     */
    public boolean enabled;
    public final MaterialButton primaryButton;
    public final TextView label;
    public final Button cancelButton;

    public ToggleButtonBinding(Object bindingComponent, View root, MaterialButton primaryButton, TextView label, Button cancelButton) {
        super(0, root, bindingComponent);
        this.primaryButton = primaryButton;
        this.label = label;
        this.cancelButton = cancelButton;
    }

    public abstract void setEnabled(boolean enabled);
}
