/*
 * List item for the profile footer that holds only a click callback.
 */
package app.profile

import androidx.databinding.BaseObservable
import app.adapter.Item

class ProfileFooterItem(val onClick: () -> Unit) : BaseObservable(), Item {
  override fun isSameItem(other: Item): Boolean {
    return other is ProfileFooterItem
  }

  /**
   * The value flag is ignored and callbacks are not compared, so any two footer items count as the
   * same content.
   */
  override fun isSameContent(other: Item, value: Boolean): Boolean {
    return other is ProfileFooterItem
  }
}
