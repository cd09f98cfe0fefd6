package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of filter_bar: the filter buttons and the anchor of their tooltip.
 */
public abstract class FilterBarBinding extends ViewDataBinding {
    public final RecyclerView filterButtonRecyclerView;
    public final LinearLayout container;
    public final View filterTooltipAnchor;

    protected FilterBarBinding(Object bindingComponent, View root, RecyclerView filterButtonRecyclerView, LinearLayout container, View filterTooltipAnchor) {
        super(bindingComponent, root, 0);
        this.filterButtonRecyclerView = filterButtonRecyclerView;
        this.container = container;
        this.filterTooltipAnchor = filterTooltipAnchor;
    }
}
