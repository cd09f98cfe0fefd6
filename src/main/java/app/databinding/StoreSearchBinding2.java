/*
 * Abstract binding base for a store search screen: it holds a search input and its layout, a clear
 * icon, a suggestion list, a loading view and two included bindings, with abstract setters for the
 * filter, query and view model that subclasses implement and keep in the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.droplist.newcollection.NewDroplistCollectionViewModel;
import app.ui.common2.BindingViewModel;

public abstract class StoreSearchBinding2 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ImageView clearIcon;
   /**
    * Included layout bindings rather than views, so their children are reached through those
    * bindings' own fields.
    */
   public final TextOnlyBindingBase emptyView;
   public BindingViewModel filter;
   public final LoadingView loadingView;
   /**
    * Stays null until a subclass setter assigns it; the base class never writes these fields.
    */
   public String query;
   public final TextInputEditText searchInput;
   public final TextInputLayout searchInputLayout;
   public final ButtonsBinding searchLayout;
   public final RecyclerView suggestionsList;
   public NewDroplistCollectionViewModel viewModel;

   public StoreSearchBinding2(
      Object bindingComponent,
      View root,
      ButtonsBinding searchLayout,
      ImageView clearIcon,
      TextInputEditText searchInput,
      TextInputLayout searchInputLayout,
      RecyclerView suggestionsList,
      LoadingView loadingView,
      TextOnlyBindingBase emptyView
   ) {
      super(bindingComponent, root, 5);
      this.searchLayout = searchLayout;
      this.clearIcon = clearIcon;
      this.searchInput = searchInput;
      this.searchInputLayout = searchInputLayout;
      this.suggestionsList = suggestionsList;
      this.loadingView = loadingView;
      this.emptyView = emptyView;
   }

   public abstract void setFilter(BindingViewModel filter);

   public abstract void setQuery(String query);

   public abstract void setViewModel(NewDroplistCollectionViewModel viewModel);
}
