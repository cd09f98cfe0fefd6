/*
 * Parcelable store wrapper with one optional field, metadata, which defaults to null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FindSavingsStore(
    val metadata: StoreMetadata? = null
) : Parcelable
