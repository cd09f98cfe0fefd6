/*
 * List item that loads the user's available gold points on the IO dispatcher and exposes them as
 * formatted text through PointsFormatter. Any two instances compare as equal in both item and
 * content.
 */
package rewards.balance

import app.adapter.Item
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import app.data.GoldSource
import app.data.UserSession
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers

class RewardsBalanceViewModel(private val goldRepository: GoldSource,
    val onRefresh: () -> Unit
) : Item {

    /**
     * Every instance counts as the same item, so a list holds at most one such row and treats it
     * as unchanged.
     */
    override fun isSameItem(item: Item): Boolean = item is RewardsBalanceViewModel

    override fun isSameContent(item: Item, strict: Boolean): Boolean = item is RewardsBalanceViewModel

    val points =
        lazy {
            liveData(Dispatchers.IO) {
                // If no user id is set, the repository receives an empty string.
                val userId = UserSession.userIdSource.value as String? ?: ""
                // Only a Success result emits a value; any other result emits nothing, so the
                // points text is left as it was.
                when (val result = goldRepository.getUserGoldAvailable(userId)) {
                    is ResultWrapper.Success -> emit(result.value.pointsAvailable)
                    else -> {}
                }
            }
        }.value.map(PointsFormatter)
}
