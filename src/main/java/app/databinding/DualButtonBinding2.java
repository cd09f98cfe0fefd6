/*
 * Abstract data-binding holder for a layout with two AppCompat buttons; a generated subclass
 * supplies both views, and this class only keeps the two references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding2 extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    
    public DualButtonBinding2(final Object o, final View view, final AppCompatButton firstButton, final AppCompatButton secondButton) {
        super(0, view, o);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
