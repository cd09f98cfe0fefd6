/*
 * Abstract binding for a navigation line item: a title, a subtitle and their LinearLayout
 * container, with no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    
    static {
        layoutId = 0;
    }
    
    /**
     * The constructor takes the title before the container and the subtitle, which is not the
     * order of the field declarations. Callers must pass the views in this positional order.
     */
    public RowBinding(@NonNull final Object o, @NonNull final View view, @NonNull final TextView titleText, @NonNull final LinearLayout contentContainer, @NonNull final TextView subtitleText) {
        super(0, view, o);
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.subtitleText = subtitleText;
    }

    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Builds the binding from the sort and filter navigation line item layout, with no binding
        // component.
        return (RowBinding) inflateInternal(inflater, R.layout.product_sort_and_filter_navigation_line_item, parent, attachToParent, null);
    }
}
