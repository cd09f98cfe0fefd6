/*
 * Declares the binding for the store filter dialog: a toolbar with a back button and search input,
 * an included app bar binding and a list. It also holds a StoreFilterViewModel set through
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storefilter.StoreFilterViewModel;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {

   public static final int NONE;
   public StoreFilterViewModel viewModel;
   public final ButtonsBinding appBar;
   public final ImageButton backButton;
   public final EditText searchInput;
   public final Toolbar toolbar;
   public final Toolbar storesFilterToolbar;
   public final RecyclerView list;

   static {
      NONE = 0;
   }

   public ToolbarRecyclerBinding2(
      View view,
      EditText searchInput,
      ImageButton backButton,
      Toolbar toolbar,
      RecyclerView list,
      ButtonsBinding appBar,
      Object bindingComponent
   ) {
      // Two observed slots are reserved.
      super(bindingComponent, view, 2);
      this.appBar = appBar;
      this.backButton = backButton;
      this.searchInput = searchInput;
      this.toolbar = toolbar;
      // toolbar and storesFilterToolbar hold the same Toolbar instance, so either name reaches the
      // same view.
      this.storesFilterToolbar = toolbar;
      this.list = list;
   }

   public abstract void setViewModel(StoreFilterViewModel viewModel);

    public static ToolbarRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if store_filter_dialog_fragment is bound to this class; no binding
        // component is passed.
        return (ToolbarRecyclerBinding2) inflateInternal(inflater, R.layout.store_filter_dialog_fragment, parent, attachToParent, null);
    }
}
