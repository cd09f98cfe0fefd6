package bits

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.store2.StoresCashbackOfferResponseFragment
import app.timing.CyriVikManager
import java.text.NumberFormat

object CollectionUtils {
    /** Points with the locale's digit grouping, e.g. 12,500. */
    @JvmStatic
    fun formatPoints(points: Int): String = NumberFormat.getIntegerInstance().format(points)

    /** A whole percent off, e.g. 15 gives "15%". */
    @JvmStatic
    fun formatSavePercent(percent: Int): String = formatPercent(percent / 100.0)

    /** A fraction in the locale's percent format, e.g. 0.25 gives "25%". */
    @JvmStatic
    fun formatPercent(fraction: Double): String = NumberFormat.getPercentInstance().format(fraction)

    /** An active gold offer counts only where the gold feature is enabled for the store (as CashbackOffers). */
    fun checkIneligible(offer: StoresCashbackOfferResponseFragment, storeId: String): Boolean =
        offer.active && CyriVikManager.instance.goldCache.isFeatureEnabled(storeId)

    /** [source] (a LiveData, or a Lazy holding one) mapped through [mapper]. */
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> mapLiveData(source: Any, mapper: Function<X, Y>): LiveData<Y> =
        ((if (source is Lazy<*>) source.value else source) as LiveData<X>).map { mapper.apply(it) }
}
