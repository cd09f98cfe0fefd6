/*
 * Holds the title text of a search header with no observed local fields; inflate builds it from
 * search_header_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.search.header.IntIdListItem;

/**
 * Binding of a title text set from an id item.
 */
public abstract class TextOnlyBinding4 extends ViewDataBinding {
    public final TextView titleText;
    /**
     * Has no setter here and starts null, so callers assign it directly.
     */
    public IntIdListItem viewModel;

    protected TextOnlyBinding4(Object bindingComponent, View root, TextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    public static TextOnlyBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TextOnlyBinding4) inflateInternal(inflater, R.layout.search_header_view, parent, attachToParent, null);
    }
}
