/*
 * Lists a fixed "add new collection" row at position 0, an "all collections" header at position 1,
 * and one row for each entry of items from position 2 on. The hosting dialog assigns items from
 * the grouped collections and state from the loaded product, then calls notifyDataSetChanged. A
 * collection row is shown enabled when state's tags include that collection's name. Clicks on the
 * add row go to callbacks.onClose. Collection rows attach SaveItemClickListener and
 * RemoveItemClickListener to their detail and subtitle views.
 */
package droplist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding2
import app.databinding.TextFieldBindingBase as ImageListViewHolderBinding
import app.databinding.TitleHeaderBinding
import app.storefront.model.DroplistCollectionProducts
import app.store2.DroplistFragment
import com.ixdabex.honeyandroid.R
import ui.RoleDescriptionDelegate
import java.util.Locale

/**
 * RecyclerView adapter for the Droplist collections screen.
 */
class DroplistCollectionsAdapter(
    callbacks: DialogCollectionCallbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows follow the map's iteration order, and each bind or id lookup turns the values into a
     * list to index by position.
     */
    var items: Map<String, DroplistCollectionProducts> = mapOf()

    var state: DroplistFragment? = null
    /**
     * Delegates to state, so reading or writing droplistFragment reads or writes state.
     */
    var droplistFragment by ::state

    private val callbacks: CollectionCallbacks = callbacks

    init {
        // Ids come from getItemId, so RecyclerView can match rows across the full refreshes the
        // dialog triggers.
        setHasStableIds(true)
    }

    /**
     * Two fixed rows come before the collections, so 3 collections give 5 rows.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * These view types must match the branches in onCreateViewHolder and onBindViewHolder, both of
     * which throw for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> AddItemViewHolder.VIEW_TYPE_ADD
            1 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_COLLECTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            AddItemViewHolder.VIEW_TYPE_ADD -> {
                with(holder as AddItemViewHolder) {
                    binding.setTitle(itemView.context.getString(R.string.droplist_item_collection_dialog_add_new_collection_label))
                    binding.root.setOnClickListener {
                        // The add row reuses the close path, which in DialogCollectionCallbacks
                        // notifies the listener and dismisses the dialog.
                        callbacks.onClose()
                    }
                    binding.container.setPadding(0, 0, 0, 0)
                    // Accessibility services announce the label with the button role text.
                    ViewCompat.setAccessibilityDelegate(
                        binding.label,
                        RoleDescriptionDelegate(itemView.context.getString(R.string.literal_button)),
                    )
                }
            }
            VIEW_TYPE_HEADER -> {
                with(holder as HeaderViewHolder) {
                    val title = itemView.context.getString(R.string.droplist_item_collection_dialog_all_collections_title)
                    binding.titleText.text = title
                }
            }
            VIEW_TYPE_COLLECTION -> {
                // Subtracting 2 skips the fixed rows, so position 4 maps to the third collection,
                // at index 2.
                val collectionProducts = items.values.toList()[position - 2]
                with(holder as CollectionViewHolder) {
                    val droplistFragment = state

                    // An empty primary image URL falls back to the first top product name. If
                    // there are no top product names either, it falls back to a fixed logo URL.
                    val imageUrl = collectionProducts.imageUrlPrimary.ifEmpty {
                        if (collectionProducts.topProductNames().isNotEmpty()) {
                            collectionProducts.topProductNames()[0]
                        } else {
                            "https://cdn.app.example/images/droplist/logo-orange-h.svg"
                        }
                    }

                    binding.setTitleText(imageUrl)
                    binding.setSubtitleText(collectionProducts.collectionName)

                    // The collection name is compared with the product's tags case-insensitively,
                    // both lowercased with the default locale. Before a product is loaded, the
                    // chain yields null, and the == true check turns that into false.
                    val tagEnabled = droplistFragment?.tags?.map {
                        it.lowercase(Locale.getDefault())
                    }?.contains(
                        collectionProducts.collectionName.lowercase(Locale.getDefault()),
                    ) == true

                    binding.setEnabledState(tagEnabled)

                    val clickListenerData = SaveItemClickListener(
                        holder,
                        collectionProducts,
                        holder.itemView,
                    )
                    binding.detailView.setOnClickListener(clickListenerData)

                    val clickListenerRemoveItem = RemoveItemClickListener(
                        holder,
                        collectionProducts,
                        holder.itemView,
                    )
                    binding.subtitleView.setOnClickListener(clickListenerRemoveItem)

                    val buttonRole = itemView.context.getString(R.string.literal_button)
                    // Both tap targets on a collection row are announced as buttons.
                    ViewCompat.setAccessibilityDelegate(binding.detailView, RoleDescriptionDelegate(buttonRole))
                    ViewCompat.setAccessibilityDelegate(binding.subtitleView, RoleDescriptionDelegate(buttonRole))
                }
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AddItemViewHolder.VIEW_TYPE_ADD -> {
                val binding = TitleHeaderBinding.inflate(layoutInflater, parent, false)
                AddItemViewHolder(binding, callbacks)
            }

            VIEW_TYPE_HEADER -> {
                val binding = TextPairBinding2.inflate(layoutInflater, parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_COLLECTION -> {
                val binding = ImageListViewHolderBinding.inflate(layoutInflater, parent, false)
                CollectionViewHolder(binding, callbacks)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The two fixed rows use their positions, 0 and 1, as ids. Collection rows use the hash of
     * their name widened to Long, so a row's id follows its collection rather than its position.
     */
    override fun getItemId(position: Int): Long {
        return when {
            position < 2 -> position.toLong()
            else -> items.values.toList()[position - 2].collectionName.hashCode().toLong()
        }
    }

    class CollectionViewHolder(
        val binding: ImageListViewHolderBinding,
        val callbacks: CollectionCallbacks,
    ) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(
        val binding: TextPairBinding2,
    ) : RecyclerView.ViewHolder(binding.root)

    class AddItemViewHolder(
        val binding: TitleHeaderBinding,
        val callbacks: CollectionCallbacks,
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        companion object {
            const val VIEW_TYPE_ADD = 0
        }
    }

    companion object {
        private const val VIEW_TYPE_COLLECTION = 2
        private const val VIEW_TYPE_HEADER = 1
    }
}
