package com.ixdabex.honeyandroid.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.contracts.GiftcardsExpirationDate
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Only balance, balanceDecimal and cardId are required. Every other field may be null or absent
 * and then stays null.
 */
data class GiftcardsRequestResult(
    // this value can be null
    val accountId: String?,
    val balance: Int,
    val balanceDecimal: Float,
    // this value can be null
    val cardCvv: String?,
    // this can be null
    val cardExpirationDate: GiftcardsExpirationDate?,
    val cardId: String,
    val cardNumber: String?,
    // this value can be null
    val cardPin: String?,
    // this value can be null
    val currencyCode: String?,
) : GiftcardsRequestCardResponse
