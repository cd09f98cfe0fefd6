/*
 * Observer that turns each emitted CollectionProductGridData into the visible state of a
 * ProductGridCollectionFragment, and does nothing unless both the data and its product list are
 * non-null. It first chooses and inflates one of four header layouts through the fragment's header
 * ViewStub, each paired with an OnInflateListener that binds the inflated header. It then installs
 * a fresh DelegateAdapter when needed, posts a FilterBar on page 1, and shows or hides the
 * empty-results section. Finally it builds one ProductTileViewModel per product plus an optional
 * more-results tile and submits that list. Settings, page and version are read repeatedly from the
 * fragment's view model along the way.
 */
package app.ui.explore;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.Observer;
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
import databinding.ProductGridCollectionFragmentBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.productTile.TileType;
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
 * Holds the fragment it updates and a flag that is passed unchanged into every ProductClickTracker
 * it creates.
 */
public final class CollectionDataObserver implements Observer {
   public final boolean flag;
   public final ProductGridCollectionFragment fragment;

   public CollectionDataObserver(ProductGridCollectionFragment fragment, boolean flag) {
      this.fragment = fragment;
      this.flag = flag;
   }

   @Override
   public final void onChanged(Object value) {
      // This is an unchecked cast, so any other emitted type throws ClassCastException. A null
      // value is ignored by the check below.
      CollectionProductGridData data = (CollectionProductGridData)value;
      int initialState = ProductGridCollectionFragment.INITIAL_STATE;
      ProductGridCollectionFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (data != null) {
         List<Product> products = data.getProducts();
         if (products != null) {
            ProductGridMetadata metadata = data.getMeta();
            // The total stays null when the response has no metadata, and a null total later rules
            // out the more-results tile.
            Integer total;
            if (metadata != null) {
               total = metadata.getTotal();
            } else {
               total = null;
            }

            ProductGridCollectionFragmentBinding binding = fragment.getBinding();
            // The recommended header is chosen whenever the view model reports a next page.
            // Otherwise the collection template decides between the other three headers.
            boolean recommended = fragment.getViewModel().getHasNextPage();
            androidx.databinding.ViewStubProxy header = binding.headerStub;
            if (recommended) {
               Intrinsics.checkNotNullExpressionValue(header, "this");
               // Every stub step is guarded because ViewStubProxy drops its ViewStub once it has
               // inflated. On later emissions these calls are skipped and the existing header
               // stays.
               ViewStub stub = header.getViewStub();
               if (stub != null) {
                  stub.setLayoutResource(R.layout.recommended_collection_header);
               }

               RecommendedHeaderInflater inflater = new RecommendedHeaderInflater(fragment);
               stub = header.getViewStub();
               if (stub != null) {
                  // The listener must be set before inflate() so that it receives the inflated
                  // view and binds it.
                  header.setOnInflateListener(inflater);
               }

               stub = header.getViewStub();
               if (stub != null) {
                  stub.inflate();
               }
            } else {
               // A null collection gives a null template, which matches neither name and falls
               // through to the product header.
               ExploreCollection collection = data.getCollection();
               String type;
               if (collection != null) {
                  type = collection.getTemplate();
               } else {
                  type = null;
               }

               // The template string is compared with enum constant names, so the match is exact
               // and case-sensitive.
               if (Intrinsics.areEqual(
                  type, CarouselType.DAILY_DEALS_CAROUSEL.name())
               ) {
                  // The 128 dp height is converted to pixels and written into the stub's layout
                  // params, which ViewStub hands on to the inflated view. This step is skipped
                  // while the fragment has no context.
                  if (fragment.getContext() != null) {
                     View stubView = header.getViewStub();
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

                  ViewStub stub = header.getViewStub();
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_daily_deals_header_collage);
                  }

                  // The product list is captured now so the collage binds the image URLs from this
                  // emission.
                  DailyDealsHeaderInflater inflater = new DailyDealsHeaderInflater(
                     products, fragment
                  );
                  if (header.getViewStub() != null) {
                     header.setOnInflateListener(inflater);
                  }
               } else if (Intrinsics.areEqual(
                  type, CarouselType.HERO.name()
               )) {
                  ViewStub stub = header.getViewStub();
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_hero_header);
                  }

                  // The collection is non-null here, because a null collection yields a null
                  // template, and a null template cannot equal HERO.
                  HeroHeaderInflater inflater = new HeroHeaderInflater(
                     collection, fragment
                  );
                  if (header.getViewStub() != null) {
                     header.setOnInflateListener(inflater);
                  }
               } else {
                  ViewStub stub = header.getViewStub();
                  if (stub != null) {
                     stub.setLayoutResource(R.layout.collection_product_header);
                  }

                  ProductHeaderInflater inflater = new ProductHeaderInflater(
                     collection, fragment
                  );
                  if (header.getViewStub() != null) {
                     header.setOnInflateListener(inflater);
                  }
               }

               // A single inflate call serves all three template branches, after each has set its
               // layout and listener.
               ViewStub stub = header.getViewStub();
               if (stub != null) {
                  stub.inflate();
               }
            }

            fragment.updateFilterBarVisibility(products);
            // A fresh adapter is installed when none exists yet or when the first page is shown
            boolean resetAdapter = true;
            // For example, with an adapter present and settings on page 3, the result is false and
            // the existing adapter is kept. With page 1 or no adapter, a new one is built. Null
            // settings with an adapter present also keep the old adapter.
            if (fragment.getBinding().productGrid.getAdapter() != null) {
               ProductSearchSettings currentSettings = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
               resetAdapter = currentSettings != null && currentSettings.getPage() == 1;
            }

            if (resetAdapter) {
               ProductGridCollectionFragmentBinding gridBinding = fragment.getBinding();
               // Maps ProductTileViewModel items to ProductTileView and MoreResultsItem items to
               // MoreResultsView, matching the two item types built further down.
               DelegateAdapter newAdapter = new DelegateAdapter((List)
                  CollectionsKt.listOf(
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
               // Layout suppression is lifted first because a suppressed RecyclerView defers
               // layout requests. Passing true to swapAdapter removes and recycles the old views.
               grid.setLayoutFrozen(false);
               grid.swapAdapter(newAdapter, true);
               grid.setHasFixedSize(true);
               grid.requestLayout();
            }

            ProductSearchSettings searchSettings = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
            boolean applyFilters;
            // The filter bar is rebuilt only on page 1 and only when sort-filter settings exist,
            // so loading later pages does not post it again.
            if (searchSettings != null && searchSettings.getPage() == 1) {
               ProductSearchSettings latest = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
               applyFilters = (latest != null ? latest.getProductSortFilterSettings() : null) != null;
            } else {
               applyFilters = false;
            }

            if (applyFilters) {
               ProductGridViewModel viewModel = fragment.getViewModel();
               ProductSearchSettings latest = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
               ProductSortFilterSettings sortFilter;
               if (latest != null) {
                  sortFilter = latest.getProductSortFilterSettings();
               } else {
                  sortFilter = null;
               }

               FilterBarLabels labels = fragment.getViewModel().getFilterState();
               ProductSearchMetadata pageData = fragment.getViewModel().getPageData().getValue();
               FilterBar filterBar = new FilterBar(
                  sortFilter, pageData, labels, fragment.filterListener
               );
               // Posting to the page-actions LiveData hands the new FilterBar, carrying the
               // fragment's filterListener, to whatever observes it.
               viewModel.getPageActions().setValue(filterBar);
            }

            // An empty list hides both grids (8 is View.GONE) and fills the not-found section's
            // title and message.
            if (products.isEmpty()) {
               fragment.getBinding().productGrid.setVisibility(8);
               fragment.getBinding().placeholderGrid.setVisibility(8);
               TextView title = fragment.getBinding().productsNotFound.titleText;
               Context context = fragment.getContext();
               Resources resources;
               String titleString;
               // Both strings stay null when the fragment has no context, which leaves the text
               // views empty.
               if (context != null && (resources = context.getResources()) != null) {
                  titleString = resources.getString(R.string.collection_no_matching_results_found_text);
               } else {
                  titleString = null;
               }

               title.setText(titleString);
               TextView message = fragment.getBinding().productsNotFound.messageText;
               Context messageContext = fragment.getContext();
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
               ProductSearchSettings current = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
               ProductSortFilterSettings currentFilter;
               // The clear-filters button is shown (0 is View.VISIBLE) only when sort-filter
               // settings exist and are not the defaults.
               boolean showClearFilters = current != null
                  && (currentFilter = current.getProductSortFilterSettings()) != null
                  && !currentFilter.isDefault();

               View clearFiltersButton = fragment.getBinding().productsNotFound.clearFiltersButton;
               Intrinsics.checkNotNullExpressionValue(clearFiltersButton, "binding.productsNotFound.clearFiltersButton");
               clearFiltersButton.setVisibility(showClearFilters ? 0 : 8);
               View notFoundSection = fragment.getBinding().productsNotFoundSection;
               Intrinsics.checkNotNullExpressionValue(notFoundSection, "binding.productsNotFoundSection");
               notFoundSection.setVisibility(0);
            } else {
               // A non-empty list hides the not-found section again, undoing an earlier empty
               // result.
               View notFoundSection = fragment.getBinding().productsNotFoundSection;
               Intrinsics.checkNotNullExpressionValue(notFoundSection, "binding.productsNotFoundSection");
               notFoundSection.setVisibility(8);
            }

            ArrayList items = new ArrayList();
            boolean flag = this.flag;
            int index = 0;
            Iterator iterator = products.iterator();

            while(iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // The index turns negative only if the count passes Integer.MAX_VALUE, and that
               // case is reported as an index overflow.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               Product product = (Product)next;
               String collectionName = fragment.getViewModel().getCollectionName();
               // A missing collection name becomes an empty string for the tile.
               if (collectionName == null) {
                  collectionName = "";
               }

               // Each tile gets its own ProductClickTracker, carrying the product's zero-based
               // position within this emission and the observer's flag.
               items.add(
                  new ProductTileViewModel(
                     product,
                     collectionName,
                     new ProductClickTracker(product, index, fragment, flag),
                     null,
                     null,
                     TileType.SIMPLE,
                     null
                  )
               );
               index = nextIndex;
            }

            ProductSearchSettings pageSettings = (ProductSearchSettings)fragment.getViewModel().getSettings().getValue();
            // The page defaults to 1 when settings are missing.
            int page = 1;
            if (pageSettings != null) {
               page = pageSettings.getPage();
            }

            // Offer a "more results" tile while the current page is full and more products remain
            boolean showMoreResults;
            // Requires a page below 10, a non-empty list, a known total not yet reached, and a
            // size above 40 per earlier page. For example, page 2 with 60 products and a total of
            // 100 gives 60 < 100 and 60 > 40, so the tile is shown; with a total of 60 it is not.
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
               // The tile is appended after every product tile, so it is always the last item in
               // the list.
               items.add(new MoreResultsItem(new GridCountUpdater(fragment), null, R.string.see_more_results));
               RecyclerView.LayoutManager layoutManager = fragment.getBinding().productGrid.getLayoutManager();
               GridLayoutManager gridManager;
               if (layoutManager instanceof GridLayoutManager) {
                  gridManager = (GridLayoutManager)layoutManager;
               } else {
                  gridManager = null;
               }

               if (gridManager != null) {
                  // The span lookup is replaced on every emission and given this new list, so it
                  // matches the current items.
                  gridManager.setSpanSizeLookup(new LastItemSpanLookup(items));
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
                  // Without the extra tile, a SingleSpanLookup replaces any lookup left over from
                  // a previous emission.
                  gridManager.setSpanSizeLookup(new SingleSpanLookup());
               }
            }

            RecyclerView.Adapter gridAdapter = fragment.getBinding().productGrid.getAdapter();
            DelegateAdapter delegateAdapter;
            // Items are submitted only when the grid holds a DelegateAdapter. Any other adapter,
            // or none, receives nothing.
            if (gridAdapter instanceof DelegateAdapter) {
               delegateAdapter = (DelegateAdapter)gridAdapter;
            } else {
               delegateAdapter = null;
            }

            if (delegateAdapter != null) {
               delegateAdapter.submitItems(items);
            }

            // When products arrived but the grid is still GONE, for example after an earlier empty
            // result, the placeholder grid is cross-faded into the product grid.
            if (!products.isEmpty()
               && fragment.getBinding().productGrid.getVisibility()
                  == 8) {
               RecyclerView placeholderGrid = fragment.getBinding().placeholderGrid;
               Intrinsics.checkNotNullExpressionValue(placeholderGrid, "binding.placeholderGrid");
               RecyclerView productGrid = fragment.getBinding().productGrid;
               Intrinsics.checkNotNullExpressionValue(productGrid, "binding.productGrid");
               RecyclerViewExtKt.crossFade(placeholderGrid, productGrid);
            }

            Integer version = fragment.getViewModel().getSettingsVersion();
            int versionValue;
            // A missing settings version counts as 1, which skips the step below.
            if (version != null) {
               versionValue = version;
            } else {
               versionValue = 1;
            }

            // Above version 1, a layout-change listener is added with position selectedCount + 1,
            // so a selectedCount of 5 gives 6. Each qualifying emission adds another listener.
            if (versionValue > 1) {
               RecyclerView productGrid = fragment.getBinding().productGrid;
               Intrinsics.checkNotNullExpressionValue(productGrid, "binding.productGrid");
               int position = fragment.selectedCount + 1;
               productGrid.addOnLayoutChangeListener(new LayoutChangeFocus(position, productGrid));
            }
         }
      }

   }
}
