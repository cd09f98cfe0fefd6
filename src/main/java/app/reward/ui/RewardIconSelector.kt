/*
 * Chooses a drawable resource by the user's current country. It returns the US value only when the
 * repository's current country is in supportedCountries, which holds just UNITED_STATES.
 * getRewardIconRes and pickResource both go through pickByRegion.
 */
package app.reward.ui

import app.repository.LocalUserPreferencesRepository
import app.repository.SearchHistory
import com.ixdabex.honeyandroid.R

class RewardIconSelector(
    val localUserPreferencesRepository: SearchHistory,
) {
    val supportedCountries = hashSetOf(
        LocalUserPreferencesRepository.Country.UNITED_STATES
    )

    init {
        localUserPreferencesRepository.observeHistory()
    }

    fun getRewardIconRes(): Int =
        pickByRegion(
            default = R.drawable.ic_gold_coin,
            usValue = R.drawable.ic_trophy_rewards_circle_16,
        )

    fun pickByRegion(
        default: Int,
        usValue: Int,
    ): Int =
        if (isUnitedStates()) {
            usValue
        } else {
            default
        }

    fun pickResource(default: Int, usValue: Int): Int = pickByRegion(default, usValue)

    fun isUnitedStates(): Boolean = localUserPreferencesRepository.getCurrent() in supportedCountries
}
