/*
 * Shows one explore collection as a horizontal product carousel that ends in a footer button, and
 * reports product impressions and taps to SdataTracker. bind turns the collection's products into
 * ProductTileViewModel items plus one CollectionFooterItem and submits them to a delegate adapter
 * created on the first bind. onRecycled saves the layout manager state into the bound
 * CollectionItem so a later bind can restore the scroll position. The scroll listener compares the
 * visible range with layoutState to find newly shown products, and bind resets layoutState
 * whenever a different item arrives.
 */
package app.collections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.Item
import app.databinding.ListBinding2
import app.productTile.CarouselProductTileView
import app.productTile.ProductTileViewModel
import app.ui.explore.CarouselType
import app.adapter.DelegateAdapter as DiffAdapter
import app.ui2.ProductFragmentArgs
import androidx.databinding.DataBindingUtil
import android.view.View
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import analytics.SdataTracker
import analytics2.ItemType
import java.util.Locale
import ui.visibleRange

class ExploreCollectionCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<Any> {
    /**
     * The CollectionItem last bound. bind compares it by equality to skip repeat binds, and the
     * scroll listener reads the collection id and expanded state from it.
     */
    var viewModel: CollectionItem? = null
    val binding: ListBinding2 = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.collections_product_carousel,
        this,
        true
    )!!

    /**
     * Visible positions at the last scroll callback. (-1, -1) holds no real position, so the first
     * scroll after a reset reports every visible product.
     */
    private var layoutState: IntRange = IntRange(-1, -1)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val recyclerView = binding.list
        // The carousel's own size doesn't depend on its items, so RecyclerView can skip resizing
        // itself when the list changes.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            // Lets RecyclerView lay out two tiles ahead when this carousel sits inside another
            // scrolling list.
            initialPrefetchItemCount = 2
            isItemPrefetchEnabled = true
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.button.visibility = View.VISIBLE

        // Navigates through the CollectionItem held in the binding's collection variable; while
        // that is null the click does nothing.
        binding.button.setOnClickListener {
            val collectionItem = binding.collection
            collectionItem?.onNavigate?.invoke(createCollectionRoute(collectionItem.collection))
        }

        // Sends a view event for every product that scrolled into view since the last callback
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: if 0..2 were visible last time and 1..4 are visible now, subtract
                // leaves 3 and 4, so only those two get an ItemView event.
                val range = (binding.list.layoutManager as LinearLayoutManager).visibleRange()
                val previousRange = range.subtract(layoutState)
                previousRange.forEach { pos ->
                    val items = (binding.list.adapter as DiffAdapter).items
                    // Skips positions the adapter's current list doesn't hold.
                    if (pos >= 0 && pos < items.size) {
                        val item = items[pos]
                        // The footer has no product data. Every other item is cast to
                        // ProductTileViewModel, which holds because bind registers only those two
                        // item types.
                        if (item !is CollectionFooterItem) {
                            val product = (item as ProductTileViewModel).productData.value
                            val currentItem = viewModel
                            val collection = currentItem?.collection
                            val isExpanded = currentItem?.isExpanded ?: false
                            // A product with no loaded data is not reported. layoutState still
                            // moves past it, so it is reported only after it leaves view and
                            // scrolls back in.
                            if (product != null) {
                                SdataTracker.fillAndSend(
                                    Explore2CollectionPreview.ItemView(
                                        collection_id = collection?.collectionId.orEmpty(),
                                        collection_type = CarouselType.PRODUCT_CAROUSEL.sDataType,
                                        item_position = pos,
                                        item_id = product.productId,
                                        item_data_collection = CollectionDataItem(product.imageUrlPrimary),
                                        item_data_product = ProductDataItem(
                                            product.priceList,
                                            product.priceCurrent,
                                            product.store?.storeId,
                                            offer_id = if (isExpanded) product.offer?.offerId else null
                                        ),
                                        deal_insight = product.primaryDorbeTo?.type?.let {
                                            // Locale.US gives the same lowercase result on every
                                            // device language.
                                            SDataDorbeTo(it.toLowerCase(Locale.US))
                                        },
                                    )
                                )
                            }
                        }
                    }
                }
                layoutState = range
            }
        })
    }

    override fun bind(model: Any, lifecycleOwner: LifecycleOwner) {
        val item = model as CollectionItem
        // An equal item returns early and keeps the current list and scroll position. A new item
        // resets layoutState so that its visible products are reported afresh.
        if (viewModel != item) {
            viewModel = item
            layoutState = IntRange(-1, -1)
        } else {
            return
        }
        binding.setState(item)
        binding.lifecycleOwner = lifecycleOwner

        // With no collection loaded yet, binding stops here and the adapter keeps whatever list it
        // already had.
        val collection = item.collectionLiveData.value ?: return
        binding.refresh()

        val recyclerView = binding.list
        // The adapter and its delegates are built once per view and reused across binds, so the
        // delegates keep the lifecycleOwner from the first bind.
        if (recyclerView.adapter == null) {
            val delegates = listOf(
                ClassDelegate(
                    ProductTileViewModel::class.java,
                    CarouselProductTileView::class.java, lifecycleOwner
                ),
                ClassDelegate(
                    CollectionFooterItem::class.java,
                    CollectionFooterView::class.java,
                    lifecycleOwner
                )
            )
            recyclerView.adapter = DiffAdapter(delegates)
        }
        // Restores the scroll position that onRecycled saved into this item.
        recyclerView.layoutManager?.onRestoreInstanceState(item.savedState)

        val products = collection.products
        if (products != null) {
            // Each tile's tap navigates to its product and sends an ItemClick event. The event
            // carries the same product fields as the impression event, plus the clicked element.
            val items = products.mapIndexed { pos, product ->
                val directions = ProductFragmentArgs(product.productId, 0, false, null, pos)
                ProductTileViewModel(
                    model = product,
                    collectionId = collection.collectionId,
                    onTap = {
                        item.onNavigate(directions)
                        SdataTracker.fillAndSend(
                            Explore2CollectionPreview.ItemClick(
                                collection_id = collection.collectionId,
                                collection_type = "product",
                                item_position = pos,
                                item_id = product.productId,
                                item_data_collection = CollectionDataItem(product.imageUrlPrimary),
                                item_data_product = ProductDataItem(
                                    product.priceList,
                                    product.priceCurrent,
                                    product.store?.storeId,
                                    offer_id = if (item.isExpanded) product.offer?.offerId else null
                                ),
                                element_clicked = ItemType.ITEM_CARD,
                                deal_insight = product.primaryDorbeTo?.type?.let {
                                    SDataDorbeTo(it.toLowerCase(Locale.US))
                                },
                            )
                        )
                    }
                )
            }.toMutableList<Item>()
            // The footer goes last, and its position equals the product count. For example, 5
            // products put it at index 5.
            items.add(CollectionFooterItem(collection, items.size, item.onNavigate))
            val adapter = recyclerView.adapter as DiffAdapter
            adapter.submitItems(items)

        }
    }

    override fun onRecycled() {
        viewModel?.let {
            // Saves the carousel's scroll state into the bound item so it survives the view being
            // reused.
            it.savedState = binding.list.layoutManager?.onSaveInstanceState()
        }
    }
}
