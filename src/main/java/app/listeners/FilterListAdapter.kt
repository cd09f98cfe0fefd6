/*
 * Shows one filter list in a RecyclerView as a header, then the selected items, a divider, and
 * finally the unselected items. getItemViewType maps each position to one of those four sections
 * from the current size of selectedItems. onBindViewHolder turns the position back into an index
 * within the matching set. The two sets belong to the caller: the setters clear and refill them in
 * place and then rebind the whole list, so anyone holding those sets sees the change. Taps on
 * either kind of item go to the same onItemClick with the item text.
 */
package app.listeners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.R
import app.databinding.CheckBoxBindingBase
import app.databinding.PlaceholderBindingBase as DividerItemBinding
import app.databinding.TextOnlyBaseBinding

/*
 * Adapter for the filter lists. It handles the weirdness of selected/unselected items
 * in a single list.
 */
class FilterListAdapter(
        private val selectedItems: MutableSet<String>,
        private val unselectedItems: MutableSet<String>,
        private val onItemClick: (String) -> Unit,
        private val headerText: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the codes getItemViewType returns. Selected and unselected rows share a layout and
     * holder class but keep distinct codes, so onBindViewHolder can pass the right checked state.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SELECTED = 1
        private const val VIEW_TYPE_DIVIDER = 2
        private const val VIEW_TYPE_UNSELECTED = 3
    }

    /**
     * Sets the text and checked state, then attaches a ClickCallbackListener built from the item
     * and onItemClick to the whole row rather than to the checkbox alone.
     */
    private class ItemViewHolder(val binding: CheckBoxBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
                item: String,
                onItemClick: (String) -> Unit,
                isSelected: Boolean
        ) {
            binding.checkBox.text = item
            binding.checkBox.isChecked = isSelected
            itemView.setOnClickListener(ClickCallbackListener(0, item, onItemClick))
        }
    }

    private class HeaderViewHolder(val binding: TextOnlyBaseBinding) : RecyclerView.ViewHolder(binding.root)

    private class DividerViewHolder(val binding: DividerItemBinding) : RecyclerView.ViewHolder(binding.root)

    // The header and the divider are the only static entries
    override fun getItemCount(): Int {
        return selectedItems.size + unselectedItems.size + 2
    }

    /**
     * With s selected items, position 0 is the header, 1 to s are selected, s+1 is the divider,
     * and the rest are unselected. Example: s = 2 with 3 unselected gives 7 rows, where 1 and 2
     * are selected, 3 is the divider, and 4 to 6 are unselected.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            VIEW_TYPE_HEADER
        else if (position < selectedItems.size + 1)
            VIEW_TYPE_SELECTED
        else if (position == selectedItems.size + 1)
            VIEW_TYPE_DIVIDER
        else
            VIEW_TYPE_UNSELECTED
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                (holder as HeaderViewHolder).binding.textView.text = headerText

                // When nothing is selected, the header and divider are GONE but still take
                // positions 0 and 1, so unselected items start at 2.
                holder.binding.textView.visibility = if (selectedItems.isNotEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            VIEW_TYPE_SELECTED -> {
                // elementAt walks the set in its iteration order, so the row order follows
                // whatever order the passed set keeps.
                val item = selectedItems.elementAt(position - 1)
                (holder as ItemViewHolder).bind(
                        item,
                        onItemClick,
                        true
                )
            }
            VIEW_TYPE_DIVIDER -> {
                (holder as DividerViewHolder).binding.placeholderView.visibility = if (selectedItems.isNotEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            VIEW_TYPE_UNSELECTED -> {
                // Subtracts the header, the selected items and the divider from the position. With
                // s = 2, position 4 reads unselected index 0.
                val item = unselectedItems.elementAt(position - selectedItems.size - 2)
                (holder as ItemViewHolder).bind(
                        item,
                        onItemClick,
                        false
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            VIEW_TYPE_HEADER -> {
                val binding : TextOnlyBaseBinding = DataBindingUtil.inflate(inflater, R.layout.filter_list_header_item, parent, false)!!
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_SELECTED -> {
                val binding : CheckBoxBindingBase = DataBindingUtil.inflate(inflater, R.layout.filter_list_item, parent, false)!!
                ItemViewHolder(binding)
            }
            VIEW_TYPE_DIVIDER -> {
                val binding : DividerItemBinding = DataBindingUtil.inflate(inflater, R.layout.filter_list_divider_item, parent, false)!!
                DividerViewHolder(binding)
            }
            VIEW_TYPE_UNSELECTED -> {
                val binding : CheckBoxBindingBase = DataBindingUtil.inflate(inflater, R.layout.filter_list_item, parent, false)!!
                ItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItems(items: Collection<String>) {
        // Empties and refills the set passed to the constructor instead of replacing it.
        // notifyDataSetChanged is needed because the counts change and every later position
        // shifts.
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUnselectedItems(items: Collection<String>) {
        unselectedItems.clear()
        unselectedItems.addAll(items)
        notifyDataSetChanged()
    }
}
