package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_results_count: the count of results.
 */
public abstract class AbstractItemsCountBinding extends ViewDataBinding {
    public final TextView resultCountText;

    protected AbstractItemsCountBinding(Object bindingComponent, View root, TextView resultCountText) {
        super(bindingComponent, root, 0);
        this.resultCountText = resultCountText;
    }
}
