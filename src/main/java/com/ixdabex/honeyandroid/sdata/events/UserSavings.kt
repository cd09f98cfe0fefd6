/*
 * Declares two analytics event payloads, View and Click, which have the same fields and differ
 * only in their default code; both extend SdataEvent and request Moshi-generated JSON adapters.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.NavTab
import analytics2.SavingsMetric
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

class UserSavings {

    @JsonClass(generateAdapter = true)
    data class View(val savings_type: SavingsMetric = SavingsMetric.GOLD_BALANCE, val value: Int?, val page: NavTab, val code: String = "app040101") : SdataEvent()

    @JsonClass(generateAdapter = true)
    data class Click(val savings_type: SavingsMetric = SavingsMetric.GOLD_BALANCE, val value: Int?, val page: NavTab, val code: String = "app040102") : SdataEvent()
}
