/*
 * Carries the store details of a push notification and can be built from an SDataPNStore.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataPNStore
import com.squareup.moshi.JsonClass

/**
 * Store details attached to push notification events.
 */
@JsonClass(generateAdapter = true)
data class PNStore(
    val id: String? = null,
    val name: String? = null,
    val label: String? = null,
    val country: String? = null
) {

    /**
     * A null storeInfo gives all four fields null; storeId maps to id.
     */
    internal constructor(storeInfo: SDataPNStore?) : this(
        storeInfo?.storeId,
        storeInfo?.name,
        storeInfo?.label,
        storeInfo?.country
    )
}
