package app.profile

import androidx.databinding.BaseObservable
import app.adapter.Item

class ProfileFooterItem(val onClick: () -> Unit) : BaseObservable(), Item {
  override fun areContentsTheSame(other: Item): Boolean {
    return true
  }

  /**
   * Any other footer counts as this item, and contents always compare equal.
   */
  override fun areItemsTheSame(other: Item, value: Boolean): Boolean {
    return other is ProfileFooterItem
  }
}
