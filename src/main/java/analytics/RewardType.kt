package analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Annotation name and value string are identical for both constants.
 */
@Parcelize
enum class RewardType(val value: String) : Parcelable {
    @em.j_2(name = "savings") SAVINGS("savings"),
    @em.j_2(name = "rewards") REWARDS("rewards")
}
