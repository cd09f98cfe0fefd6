/*
 * Holds the data a push notification carries: two required strings, optional prices and ids, and
 * three optional nested payloads.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.ixdabex.honeyandroid.sdata.SDataPNDroplistProduct
import com.ixdabex.honeyandroid.sdata.SDataPNOffer
import com.ixdabex.honeyandroid.sdata.SDataPNStore
import com.squareup.moshi.JsonClass

/**
 * The three var payloads can be replaced after construction. Every other field is fixed once the
 * object is built.
 */
@JsonClass(generateAdapter = true)
data class PushNotificationInfo(
    val notifType: String,
    val campaignId: String,
    val price: Double? = null,
    val originalPrice: Double? = null,
    val cartId: String? = null ,
    val storeId: String? = null,
    var offer: SDataPNOffer? = null,
    var droplistProduct: SDataPNDroplistProduct? = null,
    var store: SDataPNStore? = null
)
