package analytics

import androidx.work.Constraints as c_2
import androidx.work.NetworkType as n_2

object AnalyticsHolder {
    /**
     * Created once, on first access to AnalyticsHolder; sdataEnabled starts false.
     */
    val client = c_2.Builder().setRequiredNetworkType(n_2.CONNECTED).build()
    var sdataEnabled = false
}
