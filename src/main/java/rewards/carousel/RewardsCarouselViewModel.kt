/*
 * Turns the signed-in user's state plus the favorite-stores stream into a three-entry carousel:
 * points earned, money saved and stores followed. The constructor converts the user LiveData to a
 * flow, drops null profiles, and uses flatMapLatest so each new profile cancels the previous
 * favorite-stores subscription and pairs itself with the fresh store list. ItemsFlow maps each
 * pair to the item list only when something collects it, so nothing upstream runs until the view
 * binds.
 */
package rewards.carousel

import androidx.databinding.BaseObservable
import app.adapter.Item
import app.repository.StoreDirectoryApi
import app.store2.UserFragment
import app.ui.common2.StringResourceModel
import bits.CollectionUtils
import androidx.lifecycle.asFlow
import bits.CollectionUtils.formatPoints as format
import com.ixdabex.honeyandroid.ui.model.productsearch.PriceLabels.format as formatCurrency
import com.ixdabex.honeyandroid.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import rewards.carousel.item.CarouselItem

class RewardsCarouselViewModel(private val storeRepository: StoreDirectoryApi, userRepository: app.repository.UserRepository, private val legalResourceProvider: app.reward.ui.RewardIconSelector) : BaseObservable(),
    Item {
    /**
     * Assigned once in init; each collector gets its own run of the upstream chain because
     * ItemsFlow starts a new map on every collect call.
     */
    val items: Flow<List<CarouselItem>>

    // -----------------------------------------------------------------------------
    // region ItemsFlow
    // -----------------------------------------------------------------------------
    private inner class ItemsFlow(private val flow: Flow<Pair<UserFragment, List<*>>>) : Flow<List<CarouselItem>> {
        override suspend fun collect(collector: FlowCollector<List<CarouselItem>>) {
            // Every emitted pair rebuilds all three items, and the list order returned below fixes
            // their order in the carousel.
            flow.map { (profile, favoriteStores) ->
                // Points earned
                val pointsTotal: Int = (profile.points?.fragments?.usersPointsFragment?.pointsAvailable ?: 0) + (profile.points?.fragments?.usersPointsFragment?.pointsRedeemed ?: 0)
                // The points total adds available and redeemed points, each null counted as zero,
                // so 120 available and 30 redeemed shows 150.
                val pointsEarned = CarouselItem(
                    icon = legalResourceProvider.pickByRegion(
                        default = R.drawable.gold_earned,
                        usValue = R.drawable.ic_trophy_rewards_circle_24
                    ),
                    message = StringResourceModel(R.string.home_points_earned, format(pointsTotal))
                )

                // Money saved
                val savingsTotal: Int = (profile.userSavings.totalSavingsFound ?: 0.0).toInt()
                // Savings are truncated by toInt before formatting, so 12.99 displays as 12; a
                // null total becomes 0.
                val moneySaved = CarouselItem(
                    icon = R.drawable.saved,
                    message = StringResourceModel(R.string.home_money_saved, formatCurrency(savingsTotal))
                )

                // Stores followed
                val storesFollowed = CarouselItem(
                    icon = R.drawable.stores_bag,
                    message = StringResourceModel(R.string.home_stores_followed, CollectionUtils.formatPoints(favoriteStores.size))
                )

                // Return
                listOf(pointsEarned, moneySaved, storesFollowed)
            }.collect(collector)
        }
    }

    // endregion

    // -----------------------------------------------------------------------------
    // region Constructor
    // -----------------------------------------------------------------------------
    init {
        // Get and transform items
        val whatever = userRepository.observeUserState().asFlow().filterNotNull().flatMapLatest { profile -> storeRepository.observeFavoriteStores().map { profile to it } }
        items = ItemsFlow(whatever)
    }

    // endregion

    override fun isSameContent(item: Item, checkContent: Boolean): Boolean {
        // Any instance of this class counts as having the same content, and checkContent is not
        // consulted.
        return item is RewardsCarouselViewModel
    }

    override fun isSameItem(item: Item): Boolean {
        // Identity is plain equality with this instance, as the class declares no equals of its
        // own.
        return item == this
    }
}
