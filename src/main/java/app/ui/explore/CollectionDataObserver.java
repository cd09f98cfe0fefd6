package app.ui.explore;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridMetadata;
import com.ixdabex.honeyandroid.api.honey.model.CollectionProductGridData;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.ClassDelegate;
import app.adapter.DelegateAdapter;
import app.databinding.ToolbarListBinding;
import app.support.k_2;
import app.format.DensityUtils;
import product.moreresults.MoreResultsItem;
import product.moreresults.MoreResultsView;
import app.productgrid.ProductGridViewModel;
import app.productsearch.FilterBar;
import app.productsearch.FilterBarLabels;
import app.productsearch.ProductSearchMetadata;
import app.productsearch.ProductSearchSettings;
import app.productTile.ProductTileViewModel;
import ui.LayoutChangeFocus;
import ui.RecyclerViewExtKt;

/**
 * Rebuilds the collection grid for each new data value. It handles the header, adapter, filter
 * bar, empty state, more-results tile and scroll restore, in that order.
 */
public final class CollectionDataObserver implements l0_2 {
   public final boolean flag;
   public final ProductGridCollectionFragment fragment;

   public CollectionDataObserver(ProductGridCollectionFragment fragment, boolean flag) {
      this.fragment = fragment;
      this.flag = flag;
   }

   @Override
   public final void d(Object value) {
      CollectionProductGridData data = (CollectionProductGridData)value;
      int initialState = ProductGridCollectionFragment.INITIAL_STATE;
      ProductGridCollectionFragment fragment = this.fragment;
      k_2.h(fragment, "this$0");
      // Null data or a null product list leaves the screen untouched, with no header, adapter or
      // list update.
      if (data != null) {
         List<Product> products = data.products;
         if (products != null) {
            ProductGridMetadata metadata = data.metadata;
            Integer total;
            if (metadata != null) {
               total = metadata.totalValue;
            } else {
               total = null;
            }

            ToolbarListBinding binding = fragment.getBinding();
            boolean recommended = fragment.getViewModel().hasNextPage;
            androidx.databinding.p header = binding.headerStub;
            // When the view model's hasNextPage is true, the recommended header is used whatever
            // the collection type is.
            if (recommended) {
               k_2.g(header, "this");
               // Each step re-reads the stub and checks it for null. When it is null, the layout,
               // listener and inflate steps are all skipped.
               ViewStub stub = header.a;
               if (stub != null) {
                  stub.setLayoutResource(R.layout.recommended_collection_header);
               }

               RecommendedHeaderInflater inflater = new RecommendedHeaderInflater(fragment);
               stub = header.a;
               if (stub != null) {
                  // Stored before inflate() below so that the header inflater runs for this
                  // inflation.
                  header.c = inflater;
               }

               stub = header.a;
               if (stub != null) {
                  stub.inflate();
               }
            } else {
               ExploreCollection collection = data.collection;
               String type;
               if (collection != null) {
                  type = collection.type;
               } else {
                  type = null;
               }

               // A null or unmatched collection type falls through to the plain product header.
               if (k_2.c(
                  type, CarouselType.DAILY_DEALS_CAROUSEL.name())
               ) {
                  // The height is fixed only when a context is attached. For example, 128 dp at
                  // density 2.0 gives 256 px.
                  if (fragment.i0() != null) {
                     View stubView = header.a;
                     ViewGroup.LayoutParams params;
                     if (stubView != null) {
                        params = stubView.getLayoutParams();
                     } else {
                        params = null;
                     }

                     if (params != null) {
                        params.height = DensityUtils.dpToPx(128.0F);
                     }
                  }

                  ViewStub stub = header.a;
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_daily_deals_header_collage);
                  }

                  DailyDealsHeaderInflater inflater = new DailyDealsHeaderInflater(
                     products, fragment
                  );
                  if (header.a != null) {
                     header.c = inflater;
                  }
               } else if (k_2.c(
                  type, CarouselType.HERO.name()
               )) {
                  ViewStub stub = header.a;
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_hero_header);
                  }

                  HeroHeaderInflater inflater = new HeroHeaderInflater(
                     collection, fragment
                  );
                  if (header.a != null) {
                     header.c = inflater;
                  }
               } else {
                  ViewStub stub = header.a;
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_product_header);
                  }

                  ProductHeaderInflater inflater = new ProductHeaderInflater(
                     collection, fragment
                  );
                  if (header.a != null) {
                     header.c = inflater;
                  }
               }

               // The three non-recommended branches share this single inflate, after their layout
               // and listener are set.
               ViewStub stub = header.a;
               if (stub != null) {
                  stub.inflate();
               }
            }

            fragment.updateFilterBarVisibility(products);
            // A fresh adapter is installed when none exists yet or when the first page is shown
            boolean resetAdapter = true;
            if (fragment.getBinding().productGrid.getAdapter() != null) {
               ProductSearchSettings currentSettings = (ProductSearchSettings)fragment.getViewModel()
                  .settings
                  .d();
               // Settings that are not loaded yet (null) keep the existing adapter.
               resetAdapter = currentSettings != null && currentSettings.page == 1;
            }

            if (resetAdapter) {
               ToolbarListBinding gridBinding = fragment.getBinding();
               DelegateAdapter newAdapter = new DelegateAdapter(
                  ab.b_2.b0(
                     new AdapterDelegate[]{
                        new ClassDelegate(
                           ProductTileViewModel.class, ProductTileView.class, fragment
                        ),
                        new ClassDelegate(
                           MoreResultsItem.class, MoreResultsView.class, fragment
                        )
                     }
                  )
               );
               RecyclerView grid = gridBinding.productGrid;
               // Unfreezes first so that the adapter swap and the requested layout are not held
               // back.
               grid.setLayoutFrozen(false);
               grid.d0(newAdapter, true);
               grid.V(true);
               grid.requestLayout();
            }

            ProductSearchSettings searchSettings = (ProductSearchSettings)fragment.getViewModel()
               .settings
               .d();
            boolean applyFilters;
            // The filter bar is pushed only on page 1 and only when sort/filter settings exist.
            // Later pages leave the bar as it was.
            if (searchSettings != null && searchSettings.page == 1) {
               ProductSearchSettings latest = (ProductSearchSettings)fragment.getViewModel().settings.d();
               applyFilters = (latest != null ? latest.productSortFilterSettings : null) != null;
            } else {
               applyFilters = false;
            }

            if (applyFilters) {
               ProductGridViewModel viewModel = fragment.getViewModel();
               ProductSearchSettings latest = (ProductSearchSettings)fragment.getViewModel()
                  .settings
                  .d();
               ProductSortFilterSettings sortFilter;
               if (latest != null) {
                  sortFilter = latest.productSortFilterSettings;
               } else {
                  sortFilter = null;
               }

               FilterBarLabels labels = fragment.getViewModel().filterState;
               ProductSearchMetadata pageData = fragment.getViewModel().pageData.d();
               FilterBar filterBar = new FilterBar(
                  sortFilter, pageData, labels, fragment.filterListener
               );
               viewModel.pageActions.k(filterBar);
            }

            // An empty list hides both grids and shows the not-found section. The clear-filters
            // button appears only for a non-default filter.
            if (products.isEmpty()) {
               fragment.getBinding().productGrid.setVisibility(8);
               fragment.getBinding().placeholderGrid.setVisibility(8);
               TextView title = fragment.getBinding().productsNotFound.titleText;
               Context context = fragment.i0();
               Resources resources;
               String titleString;
               // Without a context the text is null, and setText(null) shows empty text.
               if (context != null && (resources = context.getResources()) != null) {
                  titleString = resources.getString(R.string.collection_no_matching_results_found_text);
               } else {
                  titleString = null;
               }

               title.setText(titleString);
               TextView message = fragment.getBinding().productsNotFound.messageText;
               Context messageContext = fragment.i0();
               Resources messageResources;
               String messageString;
               if (messageContext != null && (messageResources = messageContext.getResources()) != null) {
                  messageString = messageResources.getString(
                     R.string.collection_please_try_applying_fewer_filters_or_using_a_different_keyword_message
                  );
               } else {
                  messageString = null;
               }

               message.setText(messageString);
               ProductSearchSettings current = (ProductSearchSettings)fragment.getViewModel().settings.d();
               ProductSortFilterSettings currentFilter;
               boolean showClearFilters = current != null
                  && (currentFilter = current.productSortFilterSettings) != null
                  && !currentFilter.isDefault();

               View clearFiltersButton = fragment.getBinding().productsNotFound.clearFiltersButton;
               k_2.g(clearFiltersButton, "binding.productsNotFound.clearFiltersButton");
               // 0 is VISIBLE and 8 is GONE.
               clearFiltersButton.setVisibility(showClearFilters ? 0 : 8);
               View notFoundSection = fragment.getBinding().productsNotFoundSection;
               k_2.g(notFoundSection, "binding.productsNotFoundSection");
               notFoundSection.setVisibility(0);
            } else {
               View notFoundSection = fragment.getBinding().productsNotFoundSection;
               k_2.g(notFoundSection, "binding.productsNotFoundSection");
               notFoundSection.setVisibility(8);
            }

            // The item list is rebuilt from the whole product list on every update, not appended
            // to.
            ArrayList items = new ArrayList();
            boolean flag = this.flag;
            int index = 0;
            Iterator iterator = products.iterator();

            while(iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // The index starts at 0 and only increments, so this guard can only trip after int
               // overflow. The path throws.
               if (index < 0) {
                  ab.b_2.G0();
                  throw null;
               }

               Product product = (Product)next;
               String collectionName = fragment.getViewModel().collectionName;
               // A null collection name is passed on as "".
               if (collectionName == null) {
                  collectionName = "";
               }

               // The index is the product's 0-based position in this list. It is shared by the
               // tile and its click tracker.
               items.add(
                  new ProductTileViewModel(
                     product,
                     index,
                     collectionName,
                     new ProductClickTracker(product, index, fragment, flag),
                     null,
                     null,
                     "EXPLORE_PRODUCT_VIEW",
                     112
                  )
               );
               index = nextIndex;
            }

            ProductSearchSettings pageSettings = (ProductSearchSettings)fragment.getViewModel().settings.d();
            // Page defaults to 1 when settings are null.
            int page = 1;
            if (pageSettings != null) {
               page = pageSettings.page;
            }

            // Offer a "more results" tile while the current page is full and more products remain
            boolean showMoreResults;
            // Shown only for pages 1 to 9. Example: page 2 with 60 products and a total of 200
            // shows the tile, since 60 > 40 and 60 < 200. A null total never shows it.
            if (10 > page
               && !products.isEmpty()
               && total != null
               && products.size() < total
               && products.size() > 40 * page - 40) {
               showMoreResults = true;
            } else {
               showMoreResults = false;
            }

            if (showMoreResults) {
               // The tile is appended last. The span lookup is swapped on every update to match
               // whether the tile is present.
               items.add(new MoreResultsItem(new GridCountUpdater(fragment), null, 0, 6));
               RecyclerView.LayoutManager layoutManager = fragment.getBinding().productGrid.getLayoutManager();
               GridLayoutManager gridManager;
               if (layoutManager instanceof GridLayoutManager) {
                  gridManager = (GridLayoutManager)layoutManager;
               } else {
                  gridManager = null;
               }

               if (gridManager != null) {
                  gridManager.K = new LastItemSpanLookup(items);
               }
            } else {
               RecyclerView.LayoutManager layoutManager = fragment.getBinding().productGrid.getLayoutManager();
               GridLayoutManager gridManager;
               if (layoutManager instanceof GridLayoutManager) {
                  gridManager = (GridLayoutManager)layoutManager;
               } else {
                  gridManager = null;
               }

               if (gridManager != null) {
                  gridManager.K = new SingleSpanLookup();
               }
            }

            // Items are submitted only to a DelegateAdapter. Any other adapter gets no update.
            RecyclerView.Adapter gridAdapter = fragment.getBinding().productGrid.getAdapter();
            DelegateAdapter delegateAdapter;
            if (gridAdapter instanceof DelegateAdapter) {
               delegateAdapter = (DelegateAdapter)gridAdapter;
            } else {
               delegateAdapter = null;
            }

            if (delegateAdapter != null) {
               delegateAdapter.submitItems(items);
            }

            // The cross-fade from the placeholder runs only while the grid is still GONE and there
            // are products to show.
            if (!products.isEmpty()
               && fragment.getBinding().productGrid.getVisibility()
                  == 8) {
               RecyclerView placeholderGrid = fragment.getBinding().placeholderGrid;
               k_2.g(placeholderGrid, "binding.placeholderGrid");
               RecyclerView productGrid = fragment.getBinding().productGrid;
               k_2.g(productGrid, "binding.productGrid");
               RecyclerViewExtKt.crossFade(placeholderGrid, productGrid);
            }

            Integer version = fragment.getViewModel().settingsVersion;
            int versionValue;
            if (version != null) {
               versionValue = version;
            } else {
               // A null version counts as 1, which skips the scroll restore.
               versionValue = 1;
            }

            if (versionValue > 1) {
               RecyclerView productGrid = fragment.getBinding().productGrid;
               k_2.g(productGrid, "binding.productGrid");
               // A new layout-change listener is added on every update with a version above 1. It
               // targets selectedCount + 1.
               int position = fragment.selectedCount + 1;
               productGrid.addOnLayoutChangeListener(new LayoutChangeFocus(position, productGrid));
            }
         }
      }

   }
}
