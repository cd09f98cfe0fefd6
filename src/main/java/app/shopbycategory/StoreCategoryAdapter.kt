/*
 * Turns a category list into RecyclerView rows. Position 0 is a shop-all tile with view type 0,
 * and positions 1 to n are categories with view type 1, so a category's index is its position
 * minus one. Each bind attaches a new click listener object that carries the label or the category
 * and forwards to the constructor callbacks.
 */
package app.shopbycategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowBinding as ProductSortAndFilterNavigationLineItemBinding
import app.databinding.LinearTextBinding as ShopAllItemsTileBinding
import com.ixdabex.honeyandroid.sdata.events.EventCategory
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem

/**
 * Store category adapter.
 *
 * @property categories list
 * @property allItemsLabel for Shop all button
 * @property onItemClick callback
 * @property onShowAllClick callback
 *
 */
class StoreCategoryAdapter(private val categories: List<StoreCategoryItem>,
                           private val allItemsLabel: String?,
                           private val onItemClick: (eventCategory: EventCategory, storeCategoryItem: StoreCategoryItem) -> Unit,
                           private val onShowAllClick: (allItemsLabel: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The extra row is the shop-all tile, so an empty list still shows one row.
   */
  override fun getItemCount(): Int = categories.size + 1

  /**
   * Every category row gets id 1, so ids are not unique per category.
   */
  override fun getItemId(position: Int): Long = if (position == 0) {
    ShopAllViewHolder.VIEW_TYPE.toLong()
  } else {
    1L
  }

  class ShopAllViewHolder(val binding: ShopAllItemsTileBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
      /**
       * The tile's view type, which also serves as its item id.
       */
      const val VIEW_TYPE = 0
    }
  }

  class SortFilterViewHolder(val binding: ProductSortAndFilterNavigationLineItemBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * These values must match the when branches in onCreateViewHolder and onBindViewHolder, where
   * any other value throws.
   */
  override fun getItemViewType(position: Int): Int =
    if (position == 0) {
      0
    } else {
      1
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      0 ->
        ShopAllViewHolder(ShopAllItemsTileBinding.inflate(inflater, parent, false))
      1 ->
        SortFilterViewHolder(ProductSortAndFilterNavigationLineItemBinding.inflate(inflater, parent, false))
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (viewHolder.itemViewType) {
      0 -> {
        with(viewHolder as ShopAllViewHolder) {
          binding.run {
            // A null or empty label keeps the layout's own text, but the click callback still
            // receives that null or empty label.
            if (!allItemsLabel.isNullOrEmpty()) {
              textView.text = allItemsLabel
            }
            container.setOnClickListener(
              ClickCallbackListener(
                allItemsLabel,
                onShowAllClick
              )
            )
          }
        }
      }
      1 -> {
        // The first row is the "shop all" tile, so categories are offset by one
        val category = categories[position - 1]
        with(viewHolder as SortFilterViewHolder) {

          binding.run {
            titleText.text = category.categoryTitle
            contentContainer.setOnClickListener(
              CategoryClickListener(
                position - 1,
                onItemClick, category
              )
            )
          }
        }
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  private class ClickCallbackListener(private val allItemsLabel: String?,
                                      private val onShowAllClickCallback: (allItemsLabel: String?) -> Unit
  ) : View.OnClickListener {
    override fun onClick(v: View?) = onShowAllClickCallback(allItemsLabel)
  }

  private class CategoryClickListener(private val itemPosition: Int,
                                      private val onItemClickCallback: (eventCategory: EventCategory, storeCategoryItem: StoreCategoryItem) -> Unit,
                                      val category: StoreCategoryItem
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      // itemPosition was captured at bind time as position minus one. A tap on adapter position 3
      // reports index 2 with that category's title.
      onItemClickCallback(
        EventCategory(category.categoryTitle, itemPosition), category)
    }
  }

}
