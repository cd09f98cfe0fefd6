/*
 * Holds one store's id, name, label and country as nullable strings defaulting to null.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SDataPNStore(
    val storeId:String? = null,
    val name:String? = null,
    val label:String? = null,
    val country:String? = null
)
