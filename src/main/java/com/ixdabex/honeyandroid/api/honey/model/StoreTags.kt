package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a tag that can be associated with a store.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StoreTags(
        val storeTag: String? = null,
        val storeTagType: String? = null) : Parcelable
