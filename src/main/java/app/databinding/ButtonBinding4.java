package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the single action button of its layout, fixed at construction.
 */
public abstract class ButtonBinding4 extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final MaterialButton actionButton;
    
    public ButtonBinding4(final Object o, final View view, final MaterialButton actionButton) {
        super(0, view, o);
        this.actionButton = actionButton;
    }
}
