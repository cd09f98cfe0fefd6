/*
 * Abstract base binding that exposes a pair of Material buttons as public final fields. The
 * constructor passes the root view and binding component to ViewDataBinding and then stores the
 * two buttons; there are no variables or bind logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public ButtonPairBinding(View _root, MaterialButton primaryButton, MaterialButton secondaryButton, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;

    }

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public static final int TRANSACTION_NO_STATE;

    static {
        TRANSACTION_NO_STATE = 0;
    }
}
