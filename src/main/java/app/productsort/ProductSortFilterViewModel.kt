/*
 * Keeps the sort and filter screen's state in a ViewModel: the search metadata, the query and the
 * search settings as plain properties, and the current sort and filter settings as observable
 * LiveData.
 */
package app.productsort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.productsearch.ProductSearchMetadata
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings

class ProductSortFilterViewModel : ViewModel() {
    var filterData: ProductSearchMetadata? = null
    var searchQuery: String? = null
    var filterState: ProductSearchSettings? = null
    private val settingsLiveData = MutableLiveData<ProductSortFilterSettings>()
    val settingsData: LiveData<ProductSortFilterSettings> = settingsLiveData

    /**
     * Assigning value must happen on the main thread, and a null argument reaches observers as
     * null.
     */
    fun setSettings(settings: ProductSortFilterSettings?) {
        settingsLiveData.value = settings
    }
}
