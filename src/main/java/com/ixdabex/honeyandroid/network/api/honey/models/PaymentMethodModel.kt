/*
 * Groups a payment token and nonce with device data, user id and optional extras.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

data class PaymentMethodModel(
    val token: String,
    val nonce: String,
    val deviceData: String,
    val userId: String,
    val isDefault: Boolean?,
    val phoneNumber: String?
)
