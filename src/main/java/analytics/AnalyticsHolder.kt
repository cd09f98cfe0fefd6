/*
 * Process-wide holder of a connected-network work constraint and a mutable sdata flag.
 */
package analytics

import androidx.work.Constraints
import androidx.work.NetworkType

object AnalyticsHolder {
    val client = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    var sdataEnabled = false
}
