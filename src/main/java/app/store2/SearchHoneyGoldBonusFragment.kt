package app.store2

import com.apollographql.apollo.api.ResponseField

/**
 * Every property but __typename is nullable, matching the true flag on each descriptor, so absent
 * values surface as null rather than defaults.
 */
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
        /**
         * Position identifies each field, from 0 for __typename to 8 for minFlatFee. Reordering
         * shifts every index-based read, so keep it aligned with the constructor.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(

            ResponseField.i(
                "__typename",
                "__typename",
                false
            ),

            ResponseField.a(
                "active",
                "active",
                null,
                true
            ),

            ResponseField.c(
                "fixedRatePercent",
                "fixedRatePercent",
                true
            ),

            ResponseField.a(
                "flatFee",
                "flatFee",
                null,
                true
            ),

            ResponseField.f(
                "goldGiven7d",
                "goldGiven7d",
                null,
                true
            ),

            ResponseField.c(
                "goldMaxPercent",
                "goldMaxPercent",
                true
            ),

            ResponseField.c(
                "goldMinPercent",
                "goldMinPercent",
                true
            ),

            ResponseField.f(
                "maxFlatFee",
                "maxFlatFee",
                null,
                true
            ),

            ResponseField.f(
                "minFlatFee",
                "minFlatFee",
                null,
                true
            )
        )
    }
}
