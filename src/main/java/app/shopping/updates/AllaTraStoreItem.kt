/*
 * Adapter item for a followed store that copies the logo, name and coupon status text from the
 * store when it is built and carries a selection callback.
 */
package app.shopping.updates

import app.adapter.Item
import app.ui.common2.StringResourceModel
import stores.followed.SimpleStoresFollowed

class AllaTraStoreItem(
    val store: SimpleStoresFollowed,
    val onSelect: (SimpleStoresFollowed) -> Unit,
) : Item {
  val storeLogoUrl: String? = store.storeLogoUrl
  val storeName: String = store.storeName
  /**
   * The view sets this on first bind so the view event is reported only once for each item
   * instance.
   */
  var tracked: Boolean = false
  val storeStatus: StringResourceModel = store.couponSuccessText

  override fun isSameItem(other: Item): Boolean {
    return other is AllaTraStoreItem
  }

  /**
   * Uses equals, which this class does not override.
   */
  override fun isSameContent(other: Item, value: Boolean): Boolean {
    return other == this
  }
}
