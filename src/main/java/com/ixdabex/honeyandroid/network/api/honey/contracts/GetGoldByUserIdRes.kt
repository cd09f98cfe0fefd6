/*
 * Response body holding the user's gold, read from the JSON name points.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.Gold
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdRes(
        val points: Gold
)
