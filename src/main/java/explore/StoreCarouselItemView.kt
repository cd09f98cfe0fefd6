/*
 * Card view for a StoreItem in the collection carousel. Its three listeners are set once in init
 * and read whichever model is bound at click time. They only send a click event tagged with the
 * part that was tapped; no navigation starts here. bind swaps the model and picks the card's
 * height from the item's selection state.
 */
package explore

import app.adapter.BindableView
import analytics.SdataTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import app.databinding.ButtonCardBinding
import app.ui.explore.CarouselType
import analytics2.ItemType

class StoreCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreItem> {

    /**
     * Inflated into this FrameLayout as its child.
     */
    val binding: ButtonCardBinding =
        ButtonCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A click before the first bind finds no model and sends nothing, as do the two listeners
        // below.
        binding.secondaryButton.setOnClickListener {
            binding.model?.let { model -> trackItemClick(model, ItemType.CTA_BUTTON) }
        }

        binding.primaryButton.setOnClickListener {
            binding.model?.let { model -> trackItemClick(model, ItemType.CTA_ACTIVATE_BUTTON) }
        }

        setOnClickListener {
            binding.model?.let { model -> trackItemClick(model, ItemType.ITEM_CARD) }
        }
    }

    override fun onRecycled() {}

    /**
     * Sends the item's collection id, position and store id, tagged as a store carousel, with the
     * element that was tapped.
     */
    fun trackItemClick(model: StoreItem, elementClicked: ItemType) {
        SdataTracker.fillAndSend(
            Explore2CollectionPreview.ItemClick(
                collection_id = model.collectionId,
                collection_type = CarouselType.STORE_CAROUSEL.sDataType,
                item_position = model.position,
                item_id = model.store.storeId,
                element_clicked = elementClicked
            )
        )
    }

    /**
     * New layoutParams are set on every bind, so a reused view never keeps the height of its
     * previous item. An isSelected value of null counts as not selected.
     */
    override fun bind(item: StoreItem, lifecycleOwner: LifecycleOwner) {
        binding.setModel(item)
        binding.lifecycleOwner = lifecycleOwner

        // Only a selected item stretches to the parent's height. Other binds wrap content in
        // both directions.
        if (item.isSelected.value == true) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
