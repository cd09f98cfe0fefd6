/*
 * Loads a product's price history from the repository and keeps isLoading true while it runs. It
 * writes min, max, average, change percentage, change type and price difference into the
 * PriceHistoryViewModel. A failed Result changes only isLoading. The min and max used for the
 * percentage are read back through the model's view aliases after being set.
 */
package app.pricehistory.ui

import app.network.Result
import com.ixdabex.honeyandroid.api.honey.model.ProductPriceChangeType
import kotlin.math.roundToInt

class PriceHistoryFetcher(
    private val viewModel: PriceHistoryViewModel,
    private val productId: String
) {
    suspend fun fetch() {
        viewModel.isLoading.value = true
        val result = viewModel
            .productViewModel
            .productRepository
            .getPriceHistory(productId)
        if (result is Result.Success) {
            val history = result.value.history
            // Both min and max come from each entry's lo; an empty history falls back to
            // currentPrice.
            viewModel.minPriceData.value = history.minByOrNull { it.lo }?.lo
                ?: viewModel.currentPrice
            viewModel.maxPriceData.value = history.maxByOrNull { it.lo }?.lo
                ?: viewModel.currentPrice
            viewModel.averagePriceData.value = if (history.isNullOrEmpty()) {
                viewModel.currentPrice
            } else {
                // The mean of lo is rounded, so 100, 150 and 200 give 450 / 3 = 150.
                history.sumBy { it.lo }
                    .toFloat()
                    .div(history.size)
                    .roundToInt()
            }
            val averagePrice = viewModel.averagePriceData.value ?: 0
            val minPrice = viewModel.minPriceView.value ?: 0
            val maxPrice = viewModel.maxPriceView.value ?: 0
            // A zero current, min or max price gives 0 percent and NO_PRICE_CHANGE, and keeps the
            // divisions below from dividing by zero.
            viewModel.changePercentData.value = if (viewModel.currentPrice == 0
                || minPrice == 0
                || maxPrice == 0
            ) {
                viewModel.priceChangeTypeData.value = ProductPriceChangeType.NO_PRICE_CHANGE
                0
            } else {
                if (viewModel.currentPrice == minPrice && viewModel.currentPrice == maxPrice) {
                    viewModel.priceChangeTypeData.value = ProductPriceChangeType.NO_PRICE_CHANGE
                    0
                } else {
                    // Below average, the drop is taken from the max: max 200 and current 150 give
                    // 50 * 100 / 200 = 25 percent. Otherwise the rise is taken from the min.
                    if (viewModel.currentPrice < averagePrice) {
                        ((maxPrice - viewModel.currentPrice) * 100).toFloat()
                            .div(maxPrice)
                            .roundToInt()
                    } else {
                        ((viewModel.currentPrice - minPrice) * 100).toFloat()
                            .div(minPrice)
                            .roundToInt()
                    }.also {
                        // The rounded percentage is an Int, so this holds only for 0. For example,
                        // a rise of 2 on a min of 1000 rounds 0.2 to 0 and is LITTLE_PRICE_CHANGE.
                        if (it < 0.05) {
                            viewModel.priceChangeTypeData.value =
                                ProductPriceChangeType.LITTLE_PRICE_CHANGE
                        } else {
                            if (viewModel.currentPrice < averagePrice) {
                                viewModel.priceChangeTypeData.value =
                                    ProductPriceChangeType.PRICE_DECREASE
                            } else {
                                viewModel.priceChangeTypeData.value =
                                    ProductPriceChangeType.PRICE_INCREASE
                            }
                        }
                    }
                }
            }
            // The change as an amount, measured as the percentage is: max 200, current 150 gives 50.
            viewModel.priceDifference.value = if (viewModel.currentPrice < averagePrice) maxPrice - viewModel.currentPrice else viewModel.currentPrice - minPrice
        }
        viewModel.isLoading.value = false
    }
}
