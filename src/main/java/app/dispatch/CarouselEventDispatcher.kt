/*
 * Wraps a CarouselListener so that every callback reaches it on the main thread. A call made on
 * the main thread runs at once; a call from any other thread is queued to the main looper and runs
 * later, in posting order. Each override only forwards its arguments unchanged through the same
 * helper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import app.callbacks.CarouselListener
import app.callbacks.CarouselType
import cashback.model.CashBackCollection
import cashback.model.CashBackStoreItem

/** Hands every carousel event to [target] on the main thread, whichever thread reports it. */
class CarouselEventDispatcher(private val target: CarouselListener) : CarouselListener {
    /**
     * Bound to the main looper, so posted blocks always run on the UI thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Takes the callback as a receiver lambda, so each override can call the target's method by
     * name.
     */
    private fun post(event: CarouselListener.() -> Unit) {
        // Running inline on the main thread avoids a needless delay. From a background thread the
        // call returns before the target has handled the event, and any exception the target
        // throws surfaces on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) target.event() else main.post { target.event() }
    }

    override fun onLoadStarted() = post { onLoadStarted() }
    override fun onPageLoaded(carouselItem: CashBackStoreItem, type: CarouselType) = post { onPageLoaded(carouselItem, type) }
    override fun onLoadFailed(exception: Throwable) = post { onLoadFailed(exception) }
    override fun onRefreshStarted() = post { onRefreshStarted() }
    override fun onPageRefreshed(carouselItem: CashBackStoreItem, type: CarouselType) = post { onPageRefreshed(carouselItem, type) }
    override fun onRefreshFailed(exception: Throwable) = post { onRefreshFailed(exception) }
    override fun onError(exception: Throwable) = post { onError(exception) }
    override fun onCancelled() = post { onCancelled() }
    override fun onStateChanged(collection: CashBackCollection) = post { onStateChanged(collection) }
    override fun onFinished() = post { onFinished() }
    override fun onItemsAppended(carouselItem: CashBackStoreItem, type: CarouselType) = post { onItemsAppended(carouselItem, type) }
    override fun onEmptyState() = post { onEmptyState() }
}
