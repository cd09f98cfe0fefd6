/*
 * Lists the cash-back kinds as fixed amounts, percentages, point ranges or combinations of these.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class CashBackType {
    CASH_BACK_FIXED,
    CASH_BACK_FIXED_WITH_POINTS,
    CASH_BACK_PERCENT_FIXED,
    CASH_BACK_PERCENT_RANGE,
    CASH_BACK_POINTS_RANGE,
    CASH_BACK_FIXED_POINTS,
}
