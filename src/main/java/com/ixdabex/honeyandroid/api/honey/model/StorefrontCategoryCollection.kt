/*
 * Models one store's category breakdown for JSON through Moshi and for Android parcels: a required
 * store id and name, plus optional demographic and category-collection arrays.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StorefrontCategoryCollection(
  val storeId: String,
  val storeName: String,
  val demographics: Array<CategoryDemographic>?,
  val categoryCollections: Array<CategoryCollection>?
) : Parcelable {
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class CategoryCollection(
    val category: String? = null,
    val categoryLabel: String? = null,
    val imageUrl: String?,
    val totalProducts: Int,
    val productsPerCategory: Int,
    val percentage: Double,
    val hide: Boolean?,
  ) : Parcelable
}
