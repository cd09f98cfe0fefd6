/*
 * Models a store-follow event that carries a required store and a code with a fixed default. Moshi
 * generates its JSON adapter.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StorefrontStoreFollow(
  val store: SdataEvent.SdataStore,
  val code: String = "app080005"
) : SdataEvent() {
  override fun toString() = "StorefrontStoreFollow(store=$store, code=$code)"

  /**
   * Equality and hashing look at only these two fields, so both methods stay consistent with each
   * other.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StorefrontStoreFollow) return false

    if (store != other.store) return false
    if (code != other.code) return false

    return true
  }

  override fun hashCode(): Int {
    var result = store.hashCode()
    result = 31 * result + code.hashCode()
    return result
  }
}
