/*
 * Callback contract for a cashback store carousel: load and refresh events report started, a
 * delivered page or a failure, and each item event says whether it shows as a carousel or a list.
 */
package app.callbacks

import cashback.model.CashBackCollection
import cashback.model.CashBackStoreItem

interface CarouselListener {
    fun onLoadStarted()
    fun onPageLoaded(carouselItem: CashBackStoreItem, type: CarouselType)
    fun onLoadFailed(exception: Throwable)

    fun onRefreshStarted()
    fun onPageRefreshed(carouselItem: CashBackStoreItem, type: CarouselType)
    fun onRefreshFailed(exception: Throwable)

    fun onError(exception: Throwable)
    fun onCancelled()
    fun onStateChanged(collection: CashBackCollection)
    fun onFinished()
    fun onItemsAppended(carouselItem: CashBackStoreItem, type: CarouselType)
    fun onEmptyState()
}
