/*
 * Enum of savings metrics that Moshi maps to snake_case JSON names.
 */
package analytics2

import com.squareup.moshi.Json

enum class SavingsMetric {
    @Json(name = "gold_balance")
    GOLD_BALANCE,

    @Json(name = "amount_saved")
    AMOUNT_SAVED,

    @Json(name = "amount_earned")
    AMOUNT_EARNED,
}
