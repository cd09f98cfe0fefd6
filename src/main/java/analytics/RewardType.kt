/*
 * Parcelable reward types; Moshi JSON names equal the value strings.
 */
package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RewardType(val value: String) : Parcelable {
    @com.squareup.moshi.Json(name = "savings") SAVINGS("savings"),
    @com.squareup.moshi.Json(name = "rewards") REWARDS("rewards")
}
