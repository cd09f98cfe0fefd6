/*
 * Exposes a single Button from its layout and declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final Button button;

    public SingleButtonBinding(View _root, Button button, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.button = button;
    }
}
