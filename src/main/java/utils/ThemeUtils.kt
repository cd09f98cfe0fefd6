package utils

import app.savings.analytics.AbstractAnalyticsTracker
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent

/** Store snapshots as the events API writes them. */
object ThemeUtils {
    fun toSdataStore(store: AbstractAnalyticsTracker.AnalyticsStore) = NetworkSDataEvent.SdataStore(store.storeId, store.name, store.couponCount)
}
