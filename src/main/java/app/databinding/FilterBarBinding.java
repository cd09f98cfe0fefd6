package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of filter_bar: the filter buttons and the anchor of their tooltip. Parent layouts read it
 * as a RecyclerBinding6.
 */
public abstract class FilterBarBinding extends RecyclerBinding6 {
    public final RecyclerView filterButtonRecyclerView;
    public final View filterTooltipAnchor;

    protected FilterBarBinding(Object bindingComponent, View root, RecyclerView filterButtonRecyclerView, LinearLayout container, View filterTooltipAnchor) {
        super(bindingComponent, root, filterButtonRecyclerView, container, filterTooltipAnchor);
        this.filterButtonRecyclerView = filterButtonRecyclerView;
        this.filterTooltipAnchor = filterTooltipAnchor;
    }
}
