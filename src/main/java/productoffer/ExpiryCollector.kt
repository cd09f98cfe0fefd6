/*
 * Compares each emitted time with the offer's end date. At or past the end it calls showExpired.
 * For example, with an end of 10000 and a time of 7000, it calls onCountdownTick(10000, 3000).
 */
package productoffer

import com.ixdabex.honeyandroid.api.honey.model.ProductOffer
import kotlinx.coroutines.flow.FlowCollector

class ExpiryCollector<T>(
  private val offer: ProductOffer,
  private val viewModel: OfferViewModel
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    val time = value as Long
    val endTime = offer.endDate ?: 0L
    if (endTime - time <= 0) {
      viewModel.showExpired()
    } else {
      viewModel.onCountdownTick(endTime, endTime - time)
    }
  }
}
