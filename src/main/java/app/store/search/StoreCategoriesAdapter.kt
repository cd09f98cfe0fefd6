/*
 * Shows store categories as a RecyclerView list, one row per StoreCategoryItem, each with a title
 * and either a Glide-loaded image or a text fallback. Binding reports each row to onCategoryViewed
 * and wires a click to onCategoryClick. Both get an EventCategory built from the title and the row
 * position. The list is fixed at construction, and there is a single view type.
 */
package app.store.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding2
import app.format.DensityUtils
import app.glide.PaddedColorOverlayTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.ixdabex.honeyandroid.sdata.events.EventCategory
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem

class StoreCategoriesAdapter(
    storeCategories: List<StoreCategoryItem>,
    private val onCategoryClick: (category: EventCategory, categorySelected: StoreCategoryItem) -> Unit,
    private val onCategoryViewed: (category: EventCategory) -> Unit,
    private val context: Context?,
) : RecyclerView.Adapter<StoreCategoriesAdapter.ViewHolder>() {

    /**
     * This is the list passed in, and nothing here replaces it, so showing other categories takes
     * a new adapter.
     */
    private val categories: List<StoreCategoryItem> = storeCategories

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any other view type throws. getItemViewType only returns VIEW_TYPE_ITEM, so the else
        // branch is unreachable unless that method changes.
        val binding: ListItemBinding2 = when (itemType) {
            VIEW_TYPE_ITEM -> {
                ListItemBinding2.inflate(layoutInflater, parent, false)
            }
            else -> {
                throw IllegalArgumentException("ViewType must be VIEW_TYPE_ITEM")
            }
        }
        return ViewHolder(binding, binding.root)
    }

    init {
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal the row position, so a row keeps its id only while the list order is
        // unchanged.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The holder's binding is nullable, and a row without one is left unbound.
        if( binding is ListItemBinding2){
            val category = categories[position]

            // A missing context or a null or empty imageUrl sends the row to the text fallback
            // instead.
            if (context != null && !category.imageUrl.isNullOrEmpty()) {
                val imageView = binding.categoryBackground
                binding.fallbackCategoryText.visibility = View.GONE
                Glide.with(imageView.context)
                    .load(category.imageUrl)
                    .transform(
                        d3.p(),
                        PaddedColorOverlayTransform(
                            DensityUtils.dpToPx(6),
                            DensityUtils.dpToPx(6),
                            DensityUtils.dpToPx(6),
                            DensityUtils.dpToPx(6),
                            13,
                            0,
                            0,
                            0
                        ),
                        d3.j_2()
                    )
                    .transition(f3.d_2.b())
                    .priority(Priority.HIGH)
                    .into(imageView)
            } else {
                binding.apply {
                    // Clearing cancels any load still pending for a recycled view, so an image
                    // from an earlier row cannot land on this one.
                    Glide.with(categoryBackground.context).clear(categoryBackground)
                    fallbackCategoryText.visibility = View.VISIBLE
                    fallbackCategoryText.text = category.categoryTitle
                }
            }

            binding.apply {
                primaryText.text = category.categoryTitle
                root.setOnClickListener {
                    // The position is captured at bind time, and the click reports that index.
                    onCategoryClick(EventCategory(category.categoryTitle, position), category)
                }
            }

            val eventCategory = EventCategory(category.categoryTitle, position)
            // This fires on every bind, so a row scrolled back into view is reported again.
            onCategoryViewed.invoke(eventCategory)
        }
    }

    private companion object {
        const val VIEW_TYPE_ITEM = 0
    }

    class ViewHolder(
        val binding: ListItemBinding2?,
        view: View
    ) : RecyclerView.ViewHolder(view)
}
