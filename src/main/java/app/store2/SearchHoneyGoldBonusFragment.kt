/*
 * Holds bonus settings from a response: an active flag, percentage rates, flat-fee bounds and a
 * gold count. RESPONSE_FIELDS beside it names and types each setting in the same order as the
 * constructor.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class SearchHoneyGoldBonusFragment(

    val __typename: String,

    val active: Boolean?,

    val fixedRatePercent: Double?,

    val flatFee: Boolean?,

    val goldGiven7d: Int?,

    val goldMaxPercent: Double?,

    val goldMinPercent: Double?,

    val maxFlatFee: Int?,

    val minFlatFee: Int?
) {
    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(

            ResponseField.forString("__typename", "__typename", null, false, null),

            ResponseField.forBoolean("active", "active", null, true, null),

            ResponseField.forDouble("fixedRatePercent", "fixedRatePercent", null, true, null),

            ResponseField.forBoolean("flatFee", "flatFee", null, true, null),

            ResponseField.forInt("goldGiven7d", "goldGiven7d", null, true, null),

            ResponseField.forDouble("goldMaxPercent", "goldMaxPercent", null, true, null),

            ResponseField.forDouble("goldMinPercent", "goldMinPercent", null, true, null),

            ResponseField.forInt("maxFlatFee", "maxFlatFee", null, true, null),

            ResponseField.forInt("minFlatFee", "minFlatFee", null, true, null)
        )
    }
}
