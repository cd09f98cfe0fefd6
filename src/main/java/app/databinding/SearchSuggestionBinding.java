/*
 * Abstract base for a carousel binding that holds a RecyclerView, an included title-header binding
 * and the item view model; subclasses supply setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore2.ExploreCarouselItem;

public abstract class SearchSuggestionBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public ExploreCarouselItem mItemViewModel;

    public final RecyclerView recyclerView;

    public final ViewModelBindingBase titleHeader;

    static {
        DEFAULT_INDEX = 0;
    }

    public SearchSuggestionBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ViewModelBindingBase titleHeader) {
        // The 2 is the number of local field slots that subclasses can register for change
        // tracking.
        super(2, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleHeader = titleHeader;
    }

    public abstract void setItem(ExploreCarouselItem itemViewModel);
}
