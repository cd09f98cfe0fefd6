package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonClass

/**
 * A mobile store.
 */
@JsonClass(generateAdapter = true)
data class MobileStore(

    /** the id of the store */
    val id: String? = null,

    /** the human readable name of the store */
    val name: String? = null,

    /** the state of the checkout */
    val checkout_state: String? = null,
)
