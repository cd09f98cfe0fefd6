/*
 * Base type for the updates tab's binding. It holds the info button, the list and a view model
 * reference, and leaves setModel to the concrete class. Its static inflate creates whichever
 * binding the data binding library maps to the updates layout, cast to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import allatra.AllaTraViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * The binding of shopping_updates_fragment (the updates tab) as AllaTraFragment holds it: its info
 * button and its list.
 */
public abstract class ShoppingUpdatesBinding extends ViewDataBinding {
    public final ImageView infoButton;
    public final RecyclerView recyclerView;
    public AllaTraViewModel model;

    protected ShoppingUpdatesBinding(Object bindingComponent, View root, ImageView infoButton, RecyclerView recyclerView) {
        // The zero tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.infoButton = infoButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(AllaTraViewModel model);

    public static ShoppingUpdatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ShoppingUpdatesBinding) inflateInternal(inflater, R.layout.shopping_updates_fragment, parent, attachToParent, null);
    }
}
