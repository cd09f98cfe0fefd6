/*
 * Abstract binding base for the global search results fragment: it collects the coordinator root,
 * toolbar, result list, store cards, count view, title texts and four included bindings, and
 * inflates that layout through a static helper. Three further fields reuse constructor arguments
 * under other names instead of holding separate views, so reading either name returns the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.ui.explore.exploreStoreComponent.ExploreStoresComponentView;
import com.ixdabex.honeyandroid.ui.product.search.SearchResultsCountView;
import com.ixdabex.honeyandroid.ui.search.results.store.StoreInfoCardView;

public abstract class StoresBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final ConstraintLayout container;
   public final CoordinatorLayout coordinatorRoot;
   /**
    * Included layout bindings rather than views; their children are reached through those
    * bindings.
    */
   public final TextButtonBinding emptyState;
   public final RecyclerBinding6 headerLayout;
   public final ExploreStoresComponentView storesView;
   public final StoreInfoCardView storeInfoCard;
   public final MainLayoutBinding searchLayout;
   public final RecyclerView recyclerView;
   public final SearchResultsCountView resultsCountView;
   public final TextView subtitleView;
   public final Toolbar toolbar;
   public final TextView titleView;
   /**
    * Not a constructor parameter; it is assigned the same Toolbar as toolbar.
    */
   public final Toolbar filterToolbar;
   public final SpellCheckBinding spellCheckSuggestion;
   public final ProductPlaceholdersBinding placeholderGrid;

   public StoresBinding(
      Object bindingComponent,
      View root,
      CoordinatorLayout coordinatorRoot,
      RecyclerBinding6 headerLayout,
      Toolbar toolbar,
      MainLayoutBinding searchLayout,
      SearchResultsCountView resultsCountView,
      ExploreStoresComponentView storesView,
      ConstraintLayout container,
      RecyclerView recyclerView,
      TextButtonBinding emptyState,
      StoreInfoCardView storeInfoCard,
      TextView titleView,
      TextView subtitleView
   ) {
      super(bindingComponent, root, 3);
      this.coordinatorRoot = coordinatorRoot;
      this.headerLayout = headerLayout;
      this.toolbar = toolbar;
      this.searchLayout = searchLayout;
      this.resultsCountView = resultsCountView;
      this.storesView = storesView;
      this.container = container;
      this.recyclerView = recyclerView;
      this.emptyState = emptyState;
      this.storeInfoCard = storeInfoCard;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      // The search results screen reads the includes under their layout ids.
      this.filterToolbar = toolbar;
      // The cast needs the object passed as emptyState to also be a SpellCheckBinding, or
      // construction throws ClassCastException; the same holds for searchLayout and
      // ProductPlaceholdersBinding below.
      this.spellCheckSuggestion = (SpellCheckBinding) emptyState;
      this.placeholderGrid = (ProductPlaceholdersBinding) searchLayout;
   }

    /**
     * Casts the inflated binding to this type, passing no binding component.
     */
    public static StoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StoresBinding) inflateInternal(inflater, R.layout.global_search_results_fragment, parent, attachToParent, null);
    }
}
