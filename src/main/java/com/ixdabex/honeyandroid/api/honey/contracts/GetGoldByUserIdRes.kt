/*
 * Response wrapper that holds a non-null Gold value under the points key.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Gold
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoldByUserIdRes(
    val points: Gold
)
