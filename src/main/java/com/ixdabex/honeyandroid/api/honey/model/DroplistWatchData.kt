/*
 * Carries three nullable integer price fields and one nullable flag, each defaulting to null when
 * JSON omits it.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class DroplistWatchData(

    public val notify_at_price: Int? = null,

    public val original_price: Int? = null,

    public val price: Int? = null,

    public val is_default_notify_at_price: Boolean? = null
)
