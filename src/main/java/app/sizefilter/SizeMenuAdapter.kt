/*
 * Shows each size menu as a row with its label as the title and, as the subtitle, whatever text
 * the supplied lookup returns for that label; tapping a row hands that menu to the click callback.
 * The subtitle is recomputed on every bind, so notifying the adapter refreshes it.
 */
package app.sizefilter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowBinding
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu
import android.view.LayoutInflater
import android.view.ViewGroup

class SizeMenuAdapter(
    private val sizeMenus: List<SizeMenu>,
    private val selectedSizesLookup: (String) -> String,
    private val onSizeClick: (sizeMenu: SizeMenu) -> Unit,
): RecyclerView.Adapter<SizeMenuAdapter.SizeMenuViewHolder>() {

    /**
     * One row per menu; an empty list shows no rows.
     */
    override fun getItemCount() = sizeMenus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeMenuViewHolder =
        SizeMenuViewHolder(
            RowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
                )
            )

    override fun onBindViewHolder(holder: SizeMenuViewHolder, position: Int) {
        val sizeMenu = sizeMenus[position]
        // Refresh sub text on bind view which is triggered when the recyclerview notifies item changed.
        with(holder.binding) {
            titleText.text = sizeMenu.label
            // Only the label is passed, so the lookup must already know the parent prefixes.
            subtitleText.text = selectedSizesLookup(sizeMenu.label)
            // Notify the listener when the row is clicked.
            contentContainer.setOnClickListener { onSizeClick(sizeMenu) }
        }
    }

    class SizeMenuViewHolder(val binding: RowBinding): RecyclerView.ViewHolder(binding.root)

}
