/*
 * Shows a RecentlyViewedItem in the shared product tile layout. Each bind hands the item's tile
 * view model to the tile and sends an ItemView analytics event. That event carries the same
 * product, store, offer and image fields that the item's tap sends as ItemClick. Each bind also
 * sets a minimum content height that grows with the font scale. Taps on the click box are routed
 * back to the tile view model, so click handling lives in RecentlyViewedItem.
 */
package app.recentlyviewed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import analytics.SdataTracker
import analytics2.PageType
import app.adapter.DataBindingView
import app.databinding.ProductTileBinding as RecentlyViewedItemViewBinding
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import java.util.Locale

class RecentlyViewedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<RecentlyViewedItemViewBinding, RecentlyViewedItem>(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, before the init block runs, so the
     * click listener set there can reach clickBox.
     */
    override val binding: RecentlyViewedItemViewBinding = RecentlyViewedItemViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Goes through the tile's tap, which runs the item's onSelect and sends ItemClick.
        binding.clickBox.setOnClickListener { viewModel?.item?.onTileClicked() }
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Runs on every bind, so each bind or rebind of this view sends another ItemView event.
     */
    override fun onBind(viewModel: RecentlyViewedItem, lifecycleOwner: LifecycleOwner) {
        binding.productContainer.bind(viewModel.item, lifecycleOwner)

        val collection = CollectionDataItem(img_url = viewModel.product.imageUrlPrimary)
        val product = ProductDataItem(
            price_list = viewModel.product.priceList,
            price_current = viewModel.product.priceCurrent,
            store_id = viewModel.product.store?.storeId,
            offer_id = viewModel.product.offer?.offerId
        )
        val dorbeTo = viewModel.product.primaryDorbeTo?.type?.let {
            SDataDorbeTo(it.lowercase(Locale.US))
        }

        SdataTracker.fillAndSend(
            Explore2CollectionPreview.ItemView(
                screen = PageType.UPDATES_PAGE,
                collection_id = "QJCcJcSy-",
                collection_type = "product",
                item_position = viewModel.position,
                item_id = viewModel.product.productId,
                item_data_product = product,
                item_data_collection = collection,
                deal_insight = dorbeTo
            )
        )

        // Keep the content at the baseline height, scaling the part above the image size
        // by the font scale
        val res = binding.content.context.resources
        val scale = res.configuration.fontScale
        val sizeBase = res.getDimensionPixelSize(R.dimen.product_carousel_image_size)
        val sizeBaseline = res.getDimensionPixelSize(R.dimen.explore_collections_height_baseline)
        // Only the part of the baseline above the image size scales. For example, an image size of
        // 100 px, a baseline of 160 px and a font scale of 1.3 give 60 × 1.3 = 78, so minHeight is
        // 178, while at scale 1.0 it equals the baseline; toInt drops any fraction.
        val sizeExpand = (sizeBaseline - sizeBase) * scale
        binding.content.minHeight = (sizeBase + sizeExpand).toInt()
    }
}
