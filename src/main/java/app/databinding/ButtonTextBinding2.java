/*
 * Holds one MaterialButton and a text value for the filter_button_other layout, and leaves setText
 * to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final MaterialButton button;

    protected String text;

    public ButtonTextBinding2(Object bindingComponent, View root, MaterialButton button) {
        super(0, root, bindingComponent);
        this.button = button;
    }

    public String getText() {
        return text;
    }

    public abstract void setText(String text);

    public static ButtonTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates filter_button_other without a binding component and casts the resulting binding
        // to this type.
        return (ButtonTextBinding2) inflateInternal(inflater, R.layout.filter_button_other, parent, attachToParent, null);
    }
}
