/*
 * Base binding for a layout with an image, a list, a loading view and a nested button row. It is
 * driven by a label string, an owning DroplistItemCollectionsViewModel and a BindingViewModel
 * status. Subclasses implement the three setters that back the m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common2.BindingViewModel;

import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import droplist.DroplistItemCollectionsViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
    public static final int NONE;
    public String mLabel;
    public DroplistItemCollectionsViewModel mOwner;
    /**
     * Binding of an included layout, so the button views are reached through it rather than
     * directly from this class.
     */
    public final ButtonsBinding buttons;
    public final ImageView image;
    public final RecyclerView list;
    public BindingViewModel mStatus;
    public final LoadingView loadingView;

    static {
        NONE = 0;
    }

    public ImageListBinding(Object _bindingComponent, View _root, ButtonsBinding buttons, ImageView image, RecyclerView list, LoadingView loadingView) {
        super(2, _root, _bindingComponent);
        this.buttons = buttons;
        this.image = image;
        this.list = list;
        this.loadingView = loadingView;
    }

    public abstract void setStatus(BindingViewModel status);

    public abstract void setLabel(String label);

    public abstract void setOwner(DroplistItemCollectionsViewModel owner);
}
