/*
 * Abstract base binding that keeps one Button reference and declares one observable field slot to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public final Button button;

    public ButtonBindingBase(final View root, final Button button, final Object bindingComponent) {
        super(1, root, bindingComponent);
        this.button = button;
    }

}
