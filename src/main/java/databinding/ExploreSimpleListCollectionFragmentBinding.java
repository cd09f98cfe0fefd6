package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.RecyclerListBinding;

/**
 * Binding of explore_simple_list_collection_fragment, the list of a simple collection:
 * RecyclerListBinding under the name the mapper builds.
 */
public class ExploreSimpleListCollectionFragmentBinding extends RecyclerListBinding {
    public ExploreSimpleListCollectionFragmentBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
