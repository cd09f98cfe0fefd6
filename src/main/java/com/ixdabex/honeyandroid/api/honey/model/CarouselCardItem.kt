/*
 * Describes one carousel card: a required id plus an optional title and optional image and
 * background resource numbers.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.ui.common2.StringResourceModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselCardItem(
        val id: String,
        val title: StringResourceModel? = null,
        val imageResourceId: Int? = null,
        val backgroundColorId: Int? = null,
)
