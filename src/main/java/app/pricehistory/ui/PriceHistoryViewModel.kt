/*
 * State for one product's price history, filled by PriceHistoryFetcher and observed by the views.
 * isLoading starts false and the other LiveData start empty.
 */
package app.pricehistory.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clicks2.ClickDispatcher
import app.product.ProductViewModel
import com.ixdabex.honeyandroid.api.honey.model.ProductPriceChangeType

class PriceHistoryViewModel(
    val productViewModel: ProductViewModel,
    onClickListener: ClickDispatcher?
) : ViewModel() {
    val onClickListener: View.OnClickListener? = onClickListener
    val isLoading = MutableLiveData(false)
    val minPriceData = MutableLiveData<Int>()
    /**
     * Each ...View property is the same MutableLiveData object as its ...Data property, not a
     * read-only copy.
     */
    val minPriceView = minPriceData
    val maxPriceData = MutableLiveData<Int>()
    val maxPriceView = maxPriceData
    val averagePriceData = MutableLiveData<Int>()
    val changePercentData = MutableLiveData<Int>()
    val changePercentView = changePercentData
    /** The same change as an amount: from the highest price for a drop, from the lowest for a rise. */
    val priceDifference = MutableLiveData<Int>()
    val priceChangeTypeData = MutableLiveData<ProductPriceChangeType?>()
    val priceChangeTypeView = priceChangeTypeData
    /**
     * A plain field that the fetcher uses as its fallback and comparison price.
     */
    var currentPrice = 0
}
