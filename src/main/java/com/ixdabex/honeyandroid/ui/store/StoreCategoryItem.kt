package com.ixdabex.honeyandroid.ui.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store category: its title, optional image and the category path used to search the store. */
@Parcelize
data class StoreCategoryItem(
    val categoryTitle: String,
    val imageUrl: String?,
    val path: String
) : Parcelable
