/*
 * Renders the header at the top of a collection page from an ExploreCollectionItem. bind takes one
 * of two paths. When the collection has no preface, it looks up an ExploreHeader by collection id
 * and takes the texts and icon from it. Otherwise it takes the item's title and subtitle LiveData
 * values, then either loads the item's image URL or falls back to an icon based on the template.
 * Both paths use setIconResource and iconForCollectionType for the icon.
 */
package app.explore4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.TitledListBinding
import app.ui.explore.CarouselType
import com.ixdabex.honeyandroid.R
import ui.loadImage

internal class CollectionPageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCollectionItem> {

    private var item: ExploreCollectionItem? = null
    private val binding: TitledListBinding = TitledListBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        .also {
            // Sets this view's own layout params to full width and content height, so the header
            // spans its row.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * item is not cleared here, so binding the same item again after recycling still returns early
     * in bind.
     */
    override fun onRecycled() {

    }

    override fun bind(item: ExploreCollectionItem, owner: LifecycleOwner) {
        // Skipping an equal item avoids resetting the texts and reloading the image on repeated
        // binds.
        if (this.item == item) return

        this.item = item

        binding.apply {
            bindItem()
            lifecycleOwner = owner

            val collection = item.collection
            if (collection.preface.isNullOrEmpty()) {
                val header = ExploreHeader.create(item.collectionId)
                // With no matching header, nothing is set, and the texts and icon from any earlier
                // bind stay on screen.
                if (header != null) {
                    val res = context.resources
                    subtitle.text = res.getString(header.titleRes)
                    title.text = res.getString(header.bodyRes)

                    // Resolve the icon resource id.
                    //
                    // If the header explicitly defines one, return that.
                    // Otherwise, resolve one based on collection.type.
                    val header_icon: Int? = header.iconRes ?: iconForCollectionType(collection.template)
                    setIconResource(header_icon)
                }
            }
            else {
                // These assignments copy only the values present now; they do not follow later
                // changes to the LiveData.
                subtitle.text = item.titleLive.value
                title.text = item.subtitleLive.value

                val description = item.description
                if (description.isNullOrEmpty()) {
                    val collection_icon: Int? = iconForCollectionType(collection.template)
                    setIconResource(collection_icon)
                }
                else {
                    // description holds the collection's image URL, so a non-empty value is loaded
                    // as an image instead of a drawable.
                    icon.visibility = View.VISIBLE
                    icon.loadImage(description)
                }
            }
        }
    }

    /**
     * A null id hides the icon view. A non-null id shows it and replaces the drawable.
     */
    private fun setIconResource(resId: Int?) {
        with(binding) {
            if (resId != null) {
                icon.visibility = View.VISIBLE
                icon.setImageDrawable(ResourcesCompat.getDrawable(resources, resId, context.theme))
            }
            else
                icon.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Matches the template string against enum names: for example, "COUPONS_LIST" gives
         * top_coupons. A null or unknown name gives null, which setIconResource turns into a
         * hidden icon.
         */
        private fun iconForCollectionType(type: String?) : Int? =
            when (type) {
                CarouselType.STORE_CAROUSEL.name -> R.drawable.explore_store_default
                CarouselType.COUPONS_LIST.name -> R.drawable.top_coupons
                else -> null
            }
    }
}
