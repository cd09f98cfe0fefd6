package app.store.header

import app.adapter.Item
import androidx.databinding.BaseObservable

/**
 * Placeholder item that takes the place of a store header item.
 */
class StorePlaceholderItem :
    BaseObservable(),
    Item {
  /**
   * Any two placeholders count as the same item, since a placeholder holds no data.
   */
  override fun isSameItem(item: Item): Boolean {
    return item is StorePlaceholderItem
  }

  // A store header item may take this placeholder's slot
  override fun isSameContent(item: Item, swap: Boolean): Boolean {
    return item is StorePlaceholderItem || item is StoreSource
  }
}
