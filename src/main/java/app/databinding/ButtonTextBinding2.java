package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding for one MaterialButton whose label comes from the text variable set through
 * setText.
 */
public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final MaterialButton button;

    public String text;

    public ButtonTextBinding2(Object bindingComponent, View root, MaterialButton button) {
        super(0, root, bindingComponent);
        this.button = button;
    }

    public abstract void setText(String text);
}
