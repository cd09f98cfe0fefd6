package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

/**
 * API Models
 */
@JsonClass(generateAdapter = true)
data class HoneyOrdersRes(
  val honeyOrders: Collection<HoneyOrder>?
)
