/*
 * Describes a gift card store. Only storeId is required; the name, savings figures, card amount
 * limits, flags and tags may all be null. Moshi generates the JSON adapter.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftcardStore(
    val storeId: String,
    val name: String?,
    val defaultProductConfigurationId: String?,
    val goldBack: Float?,
    val instantSavings: Float?,
    val maxCardAmount: Float?,
    val minCardAmount: Float?,
    val partner: Boolean?,
    val proTip: String?,
    val status: Boolean?,
    val exclusions: String?,
    val tags:List<String>?,
){
    val hasAndroidTag: Boolean
        get() {
            return true
        }
}
