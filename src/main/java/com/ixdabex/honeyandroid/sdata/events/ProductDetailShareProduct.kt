/*
 * Event for sharing from a product detail screen. Only element_clicked is required, and code
 * defaults to "app012009".
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductDetailShareProduct @JvmOverloads constructor(
    val element_clicked: String,
    val product: SdataProduct?,
    val channel: String? = null,
    val code: String = "app012009",
) : SdataEvent()
