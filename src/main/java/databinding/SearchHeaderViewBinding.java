package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.ItemNumberBinding;

/**
 * Binding of search_header_view, the header text of the search results: ItemNumberBinding under the name the mapper builds.
 */
public class SearchHeaderViewBinding extends ItemNumberBinding {
    public SearchHeaderViewBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
