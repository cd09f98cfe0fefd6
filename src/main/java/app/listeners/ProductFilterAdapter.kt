/*
 * Lists product filter options as checkboxes, labelled through toDisplayLabel while selection is
 * tested against the raw item string. Each bind attaches a fresh CheckedSetListener that carries
 * the item, selectedItems and onCheckedChange.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdabex.honeyandroid.R
import app.databinding.CheckBoxBindingBase as ProductFilterCheckboxBinding
import formatting.toDisplayLabel

class ProductFilterAdapter(
        private val items: List<String>,
        private val selectedItems: Set<String>,
        private val onCheckedChange: ((String, Boolean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class CheckboxViewHolder(val binding: ProductFilterCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding : ProductFilterCheckboxBinding = DataBindingUtil.inflate(inflater, R.layout.product_filter_checkbox, parent, false)!!

        return CheckboxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val selectedKeys = selectedItems
        val holder = holder as CheckboxViewHolder

        holder.binding.checkBox.text = item.toDisplayLabel()
        // Clearing the listener first stops the isChecked assignment on a recycled row from firing
        // the listener left over from the item that row showed before.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = selectedKeys.contains(item)
        // The listener is attached only after the checked state is set, so it sees only changes
        // made after this bind.
        holder.binding.checkBox.setOnCheckedChangeListener(CheckedSetListener(item, selectedItems, onCheckedChange))
    }

}
