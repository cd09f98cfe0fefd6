/*
 * Carries a purchased gift card's number, optional pin and value.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

data class PurchasedGiftCard(
    val cardNumber: String,
    val pin: String?,
    val value: Float
)
