/*
 * Row view for a followed-store item. On bind it shows the store status as the title, with the
 * gold text in front when there is any, and reports a view event the first time each item is
 * bound. A click hands the bound item's store to that item's onSelect callback.
 */
package app.shopping.updates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.timing.CyriVikManager
import app.databinding.CategoryRowBinding

class AllaTraStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX
) : DataBindingView<CategoryRowBinding, Any>(context, attrs, defStyleAttr) {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  override val binding: CategoryRowBinding =
    CategoryRowBinding.inflate(LayoutInflater.from(context), this, true)

  override fun onBind(
      item: Any,
      lifecycleOwner: LifecycleOwner
  ) {
    // Any bound value that is not an AllaTraStoreItem makes this cast throw ClassCastException.
    item as AllaTraStoreItem
    val store = item.store
    // Gold text without a resource id counts as absent
    val goldText = store.goldText?.takeUnless { it.resourceId == 0 }
    val status = item.storeStatus
    // For example, gold text "A" with status "B" gives the title "A • B", and with no gold text
    // the title is just "B".
    binding.titleText.text =
        when (goldText) {
          null -> status.resolveText(context)
          else ->
            "${goldText.resolveText(context)} \u2022 ${status.resolveText(context)}"
        }
    // The flag lives on the item, not the view, so a recycled view that binds the same item again
    // does not report the event a second time.
    if (!item.tracked) {
      item.tracked = true
      CyriVikManager.instance.goldCache.trackFeatureEvent(store.storeId, "MY_STORES_VIEW")
    }
  }

  init {
    // A null viewModel does nothing, because the argument is only evaluated once the first cast
    // finds an item.
    setOnClickListener {
      (viewModel as AllaTraStoreItem?)?.onSelect?.invoke((viewModel as AllaTraStoreItem).store)
    }
  }
}
