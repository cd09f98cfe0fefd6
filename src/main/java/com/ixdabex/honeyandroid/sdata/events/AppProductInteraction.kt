/*
 * Declares a Moshi-serialized event recording an action taken on a product, where only action is
 * required. @JvmOverloads gives Java callers a constructor for each prefix of the defaulted
 * parameters. Its toString labels values with the JSON names rather than the property names.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_top_pick defaults to false rather than null, yet still accepts a null.
 */
@JsonClass(generateAdapter = true)
data class AppProductInteraction @JvmOverloads constructor(
    @param:Json(name = "action")
    val action: String,

    @param:Json(name = "event_detail")
    val eventDetail: String? = null,

    @param:Json(name = "canonical_cluster_id")
    val canonicalClusterId: String? = null,

    @param:Json(name = "product")
    val product: SdataProduct? = null,

    @param:Json(name = "is_top_pick")
    val isTopPick: Boolean? = false,

    @param:Json(name = "code")
    val code: String = "app007004"

) : SdataEvent() {

    // Labels each value with its JSON field name
    override fun toString(): String =
        "AppProductInteraction(action=$action, event_detail=$eventDetail, " +
            "canonical_cluster_id=$canonicalClusterId, product=$product, " +
            "is_top_pick=$isTopPick, code=$code)"
}
