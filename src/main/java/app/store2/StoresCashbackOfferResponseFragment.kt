/*
 * Holds a store's cashback offer as read from a GraphQL response: an active flag, an optional
 * fixed rate, a flat-fee flag, and min/max bounds for flat fees and percents.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class StoresCashbackOfferResponseFragment(
    val __typename: String = "StoresCashbackOfferResponse",
    val active: Boolean,
    val fixedRatePercent: Double?,
    val isFlatFee: Boolean,
    val maxFlatFee: Int,
    val maxPercent: Double,
    val minFlatFee: Int,
    val minPercent: Double
) {
    companion object {
        /**
         * Only fixedRatePercent is marked optional, matching its nullable type; the flat-fee
         * bounds are declared as Int fields and the percent bounds as Double, as in the
         * constructor.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("active", "active", null, false, null),
            ResponseField.forDouble("fixedRatePercent", "fixedRatePercent", null, true, null),
            ResponseField.forBoolean("isFlatFee", "isFlatFee", null, false, null),
            ResponseField.forInt("maxFlatFee", "maxFlatFee", null, false, null),
            ResponseField.forDouble("maxPercent", "maxPercent", null, false, null),
            ResponseField.forInt("minFlatFee", "minFlatFee", null, false, null),
            ResponseField.forDouble("minPercent", "minPercent", null, false, null)
        )
    }
}
