package analytics2

import com.squareup.moshi.Json as JsonName

/**
 * Each metric serializes under its JsonName, e.g. GOLD_BALANCE as "gold_balance".
 */
enum class SavingsMetric {
    @JsonName(name = "gold_balance")
    GOLD_BALANCE,

    @JsonName(name = "amount_saved")
    AMOUNT_SAVED,

    @JsonName(name = "amount_earned")
    AMOUNT_EARNED,
}
