/*
 * Holds one order-related email record, which Moshi reads and writes through
 * OrderEmailJsonAdapter: the five non-null Strings are required and every other field may be null
 * or absent.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEmail(
    val id: String,
    val emailType: String,
    val storeId: String,
    val storeName: String,
    val userId: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val receivedAt: Long?,
    val orderId: String?,
    val orderNumber: String?,
    val emailSubject: String?,
    val archived: Boolean?,
    val originalEmailUrl: String?,
)
