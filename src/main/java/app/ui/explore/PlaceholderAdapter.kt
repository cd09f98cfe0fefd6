/*
 * Shows a fixed list of ten rows, each inflated from the same item layout, with nothing bound to
 * them.
 */
package app.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding as ProductPlaceholderItemBinding

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count is constant, so the list always shows ten rows.
        return 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PlaceholderViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false lets RecyclerView attach the view itself; attaching it here would add it
        // to the parent twice.
        val binding: ProductPlaceholderItemBinding =
            ProductPlaceholderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PlaceholderViewHolder(binding)
    }

    class PlaceholderViewHolder(binding: ProductPlaceholderItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
