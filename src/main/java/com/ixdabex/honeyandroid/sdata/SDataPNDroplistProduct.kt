/*
 * Holds one droplist product as ten nullable strings that default to null; its generated Moshi
 * adapter fills it from JSON and writes it back out.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataPNDroplistProduct(
    val droplistId:String? = null,
    val merchId:String? = null,
    val productId:String? = null,
    val imageUrl:String? = null,
    val originalPrice:String? = null,
    val price:String? = null,
    val shopUrl:String? = null,
    val title:String? = null,
    val variantId:String? = null,
    val dealScore:String? = null
)
