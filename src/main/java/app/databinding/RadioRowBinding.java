/*
 * Abstract binding for a row layout holding a RadioButton inside a LinearLayout. Both views are
 * public final fields assigned in the constructor, and the binding declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioRowBinding extends ViewDataBinding
{
    /**
     * Assigned in the static block rather than inline, so the value 0 is read at run time instead
     * of being copied into callers.
     */
    public static final int NO_ID;
    public final RadioButton radioButton;
    public final LinearLayout rowLayout;

    static {
        NO_ID = 0;
    }
    
    public RadioRowBinding(final Object o, final View view, final LinearLayout rowLayout, final RadioButton radioButton) {
        super(0, view, o);
        this.rowLayout = rowLayout;
        this.radioButton = radioButton;
    }
}
