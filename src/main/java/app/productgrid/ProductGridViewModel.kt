/*
 * Holds the search state of a product grid and turns each change to it into a network search.
 * Every filter or sort change copies the current ProductSearchSettings into _settings.
 * metadataSource reacts to that by running loadProductPageData on the IO dispatcher, and it is a
 * source of both productGridData and pageData. productPageData joins productGridData with the
 * lazily loaded explore collection. settingsVersion is written by the loader after a successful
 * search and lets loadMore advance one page at a time. postSettingsUnforced must run first,
 * because every setter copies the settings value that is already there.
 */
package app.productgrid

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers.IO as IoDispatcher
import app.productsearch.FilterBar
import app.productsearch.FilterBarLabels
import app.productsearch.ProductSearchMetadata
import app.productsearch.ProductSearchSettings
import app.livedata.transform
import app.repository.ExploreCollectionRepository
import app.repository.FollowedStoresSource
import app.repository.StoreApi
import app.repository.UserRepository
import app.norbera.ActionObserver
import app.search.observers.ProductGridMerger
import androidx.lifecycle.liveData
import com.ixdabex.honeyandroid.api.honey.contracts.ProductGridData
import com.ixdabex.honeyandroid.api.honey.model.CollectionProductGridData
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import com.ixdabex.honeyandroid.api.honey.model.SortType
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import kotlinx.coroutines.flow.StateFlow

open class ProductGridViewModel(
    val collectionRepository: ExploreCollectionRepository,
    productOfferRepository: FollowedStoresSource,
    val productRepository: StoreApi,
    val userRepository: UserRepository
) : ViewModel() {
    var initialSearchSettings: ProductSearchSettings? = null
    var storeId: String? = null
    /**
     * Passed with collectionName to searchProducts by loadProductPageData on every load.
     */
    var collectionSlug: String? = null
    var collectionName: String? = null
    var hasNextPage: Boolean = false

    private val _settings = MutableLiveData<ProductSearchSettings>()
    val settings: LiveData<ProductSearchSettings>
        get() = _settings
    /**
     * The page number of the settings whose search last succeeded, written by loadProductPageData.
     * It starts at 0, so loadMore does nothing until a page has loaded, unless the settings' page
     * is itself 0.
     */
    var settingsVersion: Int? = 0

    /**
     * The loaded metadata's max price is read when the settings change, before the search starts;
     * the search sends a max price filter only when the chosen one differs from it. It is 0 before
     * any page metadata exists.
     */
    private val metadataSource: LiveData<ProductGridData> = _settings.transform { setting ->
        val currentOffset = pageData.value?.maxPrice?.toFloat() ?: 0f
        // The block built here runs loadProductPageData on the IO dispatcher for this settings
        // value. The max price captured just above is passed as the scroll offset argument.
        liveData<ProductGridData>(IoDispatcher) {
            loadProductPageData(this@ProductGridViewModel, setting, currentOffset)
        }
    }
    /**
     * Receives each search result emitted by metadataSource through ProductGridMerger.
     */
    val productGridData = MediatorLiveData<ProductGridData>()
        .apply {
            addSource(metadataSource, ProductGridMerger(this, 1))
        }

    /**
     * ProductPageDataMediator is a Function0, so lazy uses it as the initializer. The mediator,
     * and through it the lazy exploreCollection, are created only on the first read of
     * productPageData.
     */
    val productPageData: LiveData<CollectionProductGridData> by lazy(ProductPageDataMediator(this))
    val productGrid get() = productPageData

    /**
     * Loaded by loadExploreCollection on the IO dispatcher. It is not tied to _settings, so filter
     * changes do not reload it.
     */
    private val exploreCollection: LiveData<ExploreCollection> by lazy {
        liveData<ExploreCollection>(IoDispatcher) {
            loadExploreCollection(this@ProductGridViewModel)
        }
    }

    val offerStateFlow: StateFlow<Boolean> = productOfferRepository.observeFollowedStores()
    var isFirstLoad: Boolean = true

    /**
     * Also fed from metadataSource. metadataSource in turn reads this maxPrice at each settings
     * change, which works because that read happens only after construction has finished.
     */
    val pageData: MediatorLiveData<ProductSearchMetadata> =
        MediatorLiveData<ProductSearchMetadata>()
            .apply {
                addSource(metadataSource, app.norbera.DispatchObserver(8, this@ProductGridViewModel, this))
            }

    val pageActions: MutableLiveData<FilterBar> = MutableLiveData()
    val pageActionsLive: LiveData<FilterBar>
        get() = pageActions

    var filterState: FilterBarLabels? = null

    // The first posted settings are remembered unless a later post is forced.
    fun postSettingsUnforced(settings: ProductSearchSettings, force: Boolean? = false) {
        // force is nullable, and null counts as not forced.
        if (initialSearchSettings == null || force == true) {
            initialSearchSettings = settings
        }
        // Posted whether forced or not, which starts a new search through metadataSource.
        _settings.value = settings
    }

    // Requests the next page only once the current page has finished loading.
    val loadMore: () -> Unit = {
        if (settingsVersion == _settings.value?.page) {
            // A null page counts as 0, which gives page 1.
            val nextPage = (_settings.value?.page ?: 0) + 1
            _settings.value = _settings.value?.copy(page = nextPage)
        }
    }

    class ProductPageDataMediator(
        private val viewModel: ProductGridViewModel
    ) : Function0<MediatorLiveData<CollectionProductGridData>> {
        override fun invoke(): MediatorLiveData<CollectionProductGridData> {
            return MediatorLiveData<CollectionProductGridData>().apply {
                // A change in either source triggers the same merge, which reads the current
                // values of both.
                addSource(viewModel.productGridData) { mergeProductGridData(viewModel, this) }
                addSource(viewModel.exploreCollection) { mergeProductGridData(viewModel, this) }
            }
        }

        companion object {
            // Publishes combined data only once both the grid data and the collection are loaded.
            @JvmStatic
            fun mergeProductGridData(
                viewModel: ProductGridViewModel,
                mediator: MediatorLiveData<CollectionProductGridData>
            ) {
                // Returning early leaves the mediator's previous combined value in place.
                val metadata = viewModel.productGridData.value ?: return
                val exploreCollection = viewModel.exploreCollection.value ?: return
                mediator.value = CollectionProductGridData(
                    meta = metadata.meta,
                    products = metadata.products,
                    collection = exploreCollection
                )
            }
        }
    }

    /**
     * Stores the given set as selectedBrands, and a null set becomes empty. Like every setter
     * below, it resets page to 1 so the changed search starts from the first page.
     */
    fun setRetailers(stores: Set<String>?) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(selectedBrands = stores.orEmpty())
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    /**
     * Setting this also writes the query into rootCategoryPrefix, storing null as an empty string,
     * and restarts at page 1.
     */
    var query: String? = null
        set(query) {
            field = query
            val newSettings = _settings.value?.productSortFilterSettings
                ?.copy(rootCategoryPrefix = query.orEmpty())
            _settings.value = _settings.value?.copy(
                page = 1,
                productSortFilterSettings = newSettings
            )
        }

    /** A category picked in the category sheet: the search asks for it (selectedCategory). */
    fun updateCategory(category: String?) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(selectedCategory = category)
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    fun setColors(colors: Set<String>) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(selectedColors = colors)
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    /**
     * A null range is stored as a default PriceRange rather than as null.
     */
    fun setPriceRange(priceRange: PriceRange?) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(priceRange = priceRange ?: PriceRange())
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    fun setSizes(sizes: Set<String>?) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(selectedSizes = sizes.orEmpty())
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    fun setSortType(sortType: SortType) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(sortType = sortType)
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    /**
     * Unlike setRetailers, this writes selectedStores.
     */
    fun setStores(stores: Set<String>?) {
        val newSettings = _settings.value?.productSortFilterSettings
            ?.copy(selectedStores = stores.orEmpty())
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = newSettings
        )
    }

    /**
     * Replaces the whole filter and sort object at once, null included, and restarts at page 1.
     */
    fun applySettings(settings: ProductSortFilterSettings?) {
        _settings.value = _settings.value?.copy(
            page = 1,
            productSortFilterSettings = settings
        )
    }

    /** The empty-results button: drops every filter and the sort, keeping the query. */
    fun resetFilters(view: View) = applySettings(ProductSortFilterSettings(rootCategoryPrefix = _settings.value?.productSortFilterSettings?.rootCategoryPrefix.orEmpty()))
}
