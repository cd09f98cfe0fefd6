/*
 * Shows variant names as chips in a RecyclerView with single selection: clicking a chip records it
 * as selected, reports it through the callback and rebinds every chip so only the matching one is
 * checked.
 */
package droplist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ixdabex.honeyandroid.R

class VariantChipAdapter(val items: List<String>, private val onSelected: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selected: String? = null

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChipViewHolder(
            inflater.inflate(R.layout.product_variant_selector_fragment_chip, null) as Chip
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val currentSelected = selected
        (holder as ChipViewHolder).chip.apply {
            text = item
            isChecked = item == currentSelected
            setOnClickListener { v ->
                selected = item
                onSelected(item)
                // A full rebind is needed because the previously checked chip sits in another
                // holder, which must be unchecked.
                this@VariantChipAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the string's hash, so each distinct name keeps a stable id across rebinds.
        return items[position].hashCode().toLong()
    }

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip) {
        companion object {
            val VIEW_TYPE = 0
        }
    }
}
