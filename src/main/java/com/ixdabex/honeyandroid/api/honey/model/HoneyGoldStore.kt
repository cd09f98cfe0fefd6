/*
 * A store id and name, plus normalizedStoreId worked out once from storeId when the object is
 * built.
 */
package com.ixdabex.honeyandroid.api.honey.model

import app.shared.core.store.StoreIdNormalizer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoneyGoldStore(
  val storeId: String,
  val name: String,
) {
  val normalizedStoreId = StoreIdNormalizer.normalize(storeId)
}
