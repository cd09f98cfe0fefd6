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
 * Card for a cashback store item. Its listeners only send click analytics.
 */
class StoreGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreCashbackItem> {

    val binding: TextImageButtonBinding =
        TextImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Clicks before the first bind have no model and send nothing.
        binding.actionButton2.setOnClickListener {
            binding.viewModel?.let { model -> trackItemClick(model, ItemType.SECONDARY_BUTTON) }
        }

        setOnClickListener {
            binding.viewModel?.let { model -> trackItemClick(model, ItemType.CARD) }
        }
    }

    override fun onRecycled() {}

    fun trackItemClick(model: StoreItem, elementClicked: ItemType) {
        SdataTracker.fillAndSend(
            Explore2CollectionPreview.ItemClick(
                collectionId = model.collectionId,
                collectionType = CarouselType.STORE_CAROUSEL.sDataType,
                position = model.position,
                itemId = model.store.storeId,
                elementClicked = elementClicked
            )
        )
    }

    /**
     * Binding replaces the held item, so later clicks report the new item's position and store.
     */
    override fun bind(item: StoreCashbackItem, lifecycleOwner: LifecycleOwner) {
        binding.viewModel = item
        binding.lifecycleOwner = lifecycleOwner
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
