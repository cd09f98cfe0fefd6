/*
 * Gathers the views of the droplist collections dialog: a button bar binding, the item image, the
 * collections list and a loading view. Subclasses implement the three setters for the item, a text
 * and the collections view model, and inflate builds one from droplist_item_collections_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.common2.BindingViewModel;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import droplist.DroplistItemCollectionsViewModel;

/**
 * Binding of droplist_item_collections_dialog: the item image, the collections list and its buttons.
 */
public abstract class DroplistCollectionsBindingBase extends ViewDataBinding {
    /**
     * Held as its own binding object, so its buttons are reached through it rather than directly
     * from this class.
     */
    public final ButtonsBinding actionButtons;
    public final ImageView imageView;
    public final RecyclerView droplistCollectionsList;
    public final LoadingView loadingView;
    public BindingViewModel mDroplistItem;
    public String mText;
    public DroplistItemCollectionsViewModel mViewModel;

    protected DroplistCollectionsBindingBase(Object bindingComponent, View root, ButtonsBinding actionButtons, ImageView imageView, RecyclerView droplistCollectionsList, LoadingView loadingView) {
        // Two observed local field slots are reserved by ViewDataBinding.
        super(bindingComponent, root, 2);
        this.actionButtons = actionButtons;
        this.imageView = imageView;
        this.droplistCollectionsList = droplistCollectionsList;
        this.loadingView = loadingView;
    }

    public abstract void setDroplistItem(BindingViewModel droplistItem);

    public abstract void setText(String text);

    /**
     * setOwner receives a DroplistItemCollectionsViewModel, the same type as the mViewModel field.
     */
    public abstract void setOwner(DroplistItemCollectionsViewModel owner);

    public static DroplistCollectionsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DroplistCollectionsBindingBase) inflateInternal(inflater, R.layout.droplist_item_collections_dialog, parent, attachToParent, null);
    }
}
