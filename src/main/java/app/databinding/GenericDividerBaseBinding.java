/*
 * Holds the label text of a header row with one observed local field slot; inflate builds it from
 * header_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import clicklisteners.OptionalIdItem;

/**
 * Binding of header_view: a label over a divider.
 */
public abstract class GenericDividerBaseBinding extends ViewDataBinding {
    public final TextView label;
    /**
     * Has no setter here, so callers assign it directly.
     */
    public OptionalIdItem mItem;

    /**
     * Takes the binding component last, after root and label, so subclass calls must follow that
     * order.
     */
    protected GenericDividerBaseBinding(View root, TextView label, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.label = label;
    }

    public static GenericDividerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (GenericDividerBaseBinding) inflateInternal(inflater, R.layout.header_view, parent, attachToParent, null);
    }
}
