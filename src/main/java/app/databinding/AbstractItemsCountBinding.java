/*
 * Data-binding base for search_results_count that holds the result count text; inflate hands the
 * work to the data binding library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of search_results_count: the count of results.
 */
public abstract class AbstractItemsCountBinding extends ViewDataBinding {
    public final TextView resultCountText;

    protected AbstractItemsCountBinding(Object bindingComponent, View root, TextView resultCountText) {
        // Zero local fields: this binding observes no observable values.
        super(bindingComponent, root, 0);
        this.resultCountText = resultCountText;
    }

    public static AbstractItemsCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the layout's generated binding extends this class.
        return (AbstractItemsCountBinding) inflateInternal(inflater, R.layout.search_results_count, parent, attachToParent, null);
    }
}
