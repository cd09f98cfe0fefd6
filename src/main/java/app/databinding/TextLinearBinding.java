/*
 * Abstract data-binding holder for the expandable text layout that keeps its label and linear
 * container; a generated subclass supplies both, and inflate builds the concrete binding from that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final LinearLayout container;
    public final TextView label;
    
    public TextLinearBinding(final Object o, final View view, final TextView label, final LinearLayout container) {
        super(0, view, o);
        this.label = label;
        this.container = container;
    }

    public static TextLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes the layout's binding is this class or a subclass.
        return (TextLinearBinding) inflateInternal(inflater, R.layout.expandable_text_view, parent, attachToParent, null);
    }
}
