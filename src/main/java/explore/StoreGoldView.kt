/*
 * Card for a StoreCashbackItem in the collection carousel. Both listeners are set once in init and
 * act on whichever item is bound at click time, so a reused view needs no new listeners. bind only
 * swaps the item and the lifecycle owner.
 */
package explore

import app.adapter.BindableView
import analytics.SdataTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import app.databinding.TextImageButtonBinding
import app.ui.explore.CarouselType
import analytics2.ItemType

/**
 * Card for a cashback store item. Its listeners send click analytics, then run the item's click
 * (its store, or the directory for the all-stores entry).
 */
class StoreGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreCashbackItem> {

    val binding: TextImageButtonBinding =
        TextImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.mActionButton.setOnClickListener {
            // The event is sent before the item's onStoreClick runs with the item's own store.
            // With no item bound, neither happens.
            binding.mViewModel?.let { model -> trackItemClick(model, ItemType.CTA_BUTTON); model.onStoreClick(model.store) }
        }

        setOnClickListener {
            binding.mViewModel?.let { model -> trackItemClick(model, ItemType.ITEM_CARD); model.onStoreClick(model.store) }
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
     * Setting lifecycleOwner lets bound live data update the card while that owner is active.
     */
    override fun bind(item: StoreCashbackItem, lifecycleOwner: LifecycleOwner) {
        binding.setViewModel(item)
        binding.lifecycleOwner = lifecycleOwner
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
