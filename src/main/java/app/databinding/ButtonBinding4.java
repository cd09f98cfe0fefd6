/*
 * Abstract data-binding holder that exposes the one MaterialButton of its layout; a generated
 * subclass supplies the button, and inflate builds the concrete binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding4 extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final MaterialButton actionButton;
    
    public ButtonBinding4(final Object o, final View view, final MaterialButton actionButton) {
        super(0, view, o);
        this.actionButton = actionButton;
    }

    /**
     * The cast throws ClassCastException if the layout's binding is not this type.
     */
    public static ButtonBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ButtonBinding4) inflateInternal(inflater, R.layout.filter_button_main, parent, attachToParent, null);
    }
}
