/*
 * Abstract binding for the card_carousel layout, exposing a title TextView and a RecyclerView and
 * declaring no variables. inflate inflates that layout through inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerTextBinding(Object bindingComponent, View root, TextView titleView, RecyclerView recyclerView) {
        // Zero local fields, so no observable is registered through this base.
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for the layout is of another
        // type.
        return (RecyclerTextBinding) inflateInternal(inflater, R.layout.card_carousel, parent, attachToParent, null);
    }
}
