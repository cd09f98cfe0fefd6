/*
 * Renders FilterBarItem entries as buttons in a RecyclerView, picking one of four layouts from
 * each item's displayType. getItemViewType turns the type into an int. onCreateViewHolder inflates
 * the matching binding into a typed holder, and onBindViewHolder casts the holder back by that
 * same int and wires the item's callback, so the int mapping must agree in all three methods.
 * submitList replaces the whole list, and stable ids let RecyclerView match views across those
 * full refreshes.
 */
package ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBinding4
import app.databinding.ButtonTextBinding2
import app.databinding.LabelButtonBinding
import app.databinding.MaterialButtonBinding
import app.productsearch.FilterBarItem
import app.productsearch.FilterBarItem.DisplayType

class FilterAdapter(@Suppress("UNUSED_PARAMETER") kind: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this directly does not notify the adapter; submitList does both.
     */
    var items: List<FilterBarItem> = listOf()

    fun submitList(list: List<FilterBarItem>) {
        items = list
        // Every row is rebound because no diff is computed.
        notifyDataSetChanged()
    }

    init {
        // RecyclerView rejects changing this once the adapter has observers, so it is set in init,
        // before any attach.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int =
        items.size

    override fun getItemId(position: Int): Long {
        // Built from the type's string form and the label. For example, SELECTED with label "Red"
        // hashes "SELECTED_Red", and a null label gives "SELECTED_null". Items with equal type and
        // label get equal ids.
        val id = "${items[position].displayType}_${items[position].label}".hashCode()
        return id.toLong()
    }

    // View types: 0 main, 1 unselected, 2 selected, 3 reset
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new DisplayType case must be mapped here before the
        // code compiles.
        return when (items[position].displayType) {
            DisplayType.MAIN -> 0
            DisplayType.RESET -> 3
            DisplayType.UNSELECTED -> 1
            DisplayType.SELECTED -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned when the holder was created, so each
        // cast matches the class built in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                (holder as MainButtonHolder).apply {
                    items[position].callback?.let { cb ->
                        binding.actionButton.setOnClickListener { cb() }
                    }
                }
            }

            1 -> {
                (holder as OtherButtonHolder).apply {
                    // The label is written only inside this block, so only items with a callback
                    // get it; a null label shows as an empty string.
                    items[position].callback?.let { cb ->
                        val label = items[position].label ?: ""
                        binding.text = label
                        binding.button.setOnClickListener { cb() }
                    }
                }
            }

            2 -> {
                (holder as SelectedButtonHolder).apply {
                    items[position].callback?.let { cb ->
                        val label = items[position].label ?: ""
                        binding.label = label
                        binding.button.setOnClickListener { cb() }
                    }
                }
            }

            3 -> {
                (holder as ResetButtonHolder).apply {
                    items[position].callback?.let { cb ->
                        binding.button.setOnClickListener { cb() }
                    }
                }
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each binding is inflated against the parent for its layout params but not attached,
        // since RecyclerView adds holder views itself.
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 ->
                MainButtonHolder(
                    ButtonBinding4.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            1 ->
                OtherButtonHolder(
                    ButtonTextBinding2.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            2 ->
                SelectedButtonHolder(
                    LabelButtonBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            3 ->
                ResetButtonHolder(
                    MaterialButtonBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            else -> {
                // Reached only if getItemViewType returns a value outside 0 to 3.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the views directly.
     */
    class MainButtonHolder(val binding: ButtonBinding4) : RecyclerView.ViewHolder(binding.root)

    class ResetButtonHolder(val binding: MaterialButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SelectedButtonHolder(val binding: LabelButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OtherButtonHolder(val binding: ButtonTextBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
