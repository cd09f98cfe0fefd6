/*
 * Shows an explore collection as a horizontally scrolling row of product tiles ending in a footer
 * tile, under an accessible title header. bind fills the header from the collection's primary
 * images and timestamp and builds one tile view model per product. It submits them to a
 * DelegateAdapter created on the first bind and reused afterwards, then restores the item's saved
 * scroll state. A scroll listener compares the layout manager's visible positions with
 * visibleRange and sends one ItemView analytics event per newly visible product. onRecycled resets
 * that range, so a rebound view reports its tiles again.
 */
package app.explore2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.adapter.Item
import app.clicks3.ClickHandler
import app.collections.CollectionFooterItem
import app.collections.CollectionFooterView
import app.databinding.SearchSuggestionBinding
import app.listitems.TimedListItem
import app.productTile.ExploreType
import app.productTile.ProductTileViewModel
import app.ui2.ActionGlobalProductFragment
import app.ui.explore.CarouselType
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.ItemView
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import java.util.Locale
import androidx.core.view.ViewCompat
import ui.visibleRange

class ExploreCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCarouselItem> {

    val binding: SearchSuggestionBinding
    /**
     * Positions visible at the last scroll callback. The starting value -1..-1 excludes no real
     * position, so the first scroll reports every visible tile.
     */
    var visibleRange: IntRange

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<SearchSuggestionBinding>(
            layoutInflater,
            R.layout.collections_daily_deals_carousel,
            this,
            true,
            null
        )
        visibleRange = IntRange(-1, -1)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.context.let { ctx ->
            val layoutManager = LinearLayoutManager(ctx)
            // Prefetches two tiles ahead when this horizontal list is nested inside another
            // scrolling list.
            layoutManager.initialPrefetchItemCount = 2
            layoutManager.recycleChildrenOnDetach = true
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Restores a scroll position only if an item is already bound at construction; bind
            // repeats the restore after submitting items.
            binding.mItemViewModel?.let { repeat -> layoutManager.onRestoreInstanceState(repeat.scrollState) }
            recyclerView.layoutManager = layoutManager
        }

        val textView = binding.titleHeader.containerLayout
        // Marks the header as a heading for screen readers; bind supplies its content description.
        ViewCompat.setAccessibilityHeading(textView, true)
        textView.setOnClickListener(ClickHandler(9, this))

        recyclerView.addOnScrollListener(CarouselScrollListener(recyclerView, this))
    }

    /**
     * Sends impression events for product tiles as they scroll into view, skipping positions that
     * were already reported.
     */
    private class CarouselScrollListener(
        private val view: RecyclerView,
        private val carousel: ExploreCarouselView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = view.layoutManager as LinearLayoutManager
            // Example: if positions 0..2 were visible before and 1..4 are visible now, subtract
            // leaves 3 and 4, so only those two are reported.
            val visibleRange = linearLayoutManager.visibleRange()

            // Report only the positions that became visible since the last scroll
            visibleRange.subtract(carousel.visibleRange).forEach {
                val items = (carousel.binding.recyclerView.adapter as DelegateAdapter).items
                // Positions outside the adapter's current list are skipped rather than indexed.
                if (it < 0 || it >= items.size) {
                    return@forEach
                }
                val item = items[it]
                // The footer appended in bind is not a product, so it sends no impression.
                if (item is CollectionFooterItem) {
                    return@forEach
                }

                // After the footer check, this cast holds for lists built in bind, which contain
                // only product tiles and one footer.
                val prodViewModel = item as ProductTileViewModel
                val prodData = prodViewModel.productData.value
                val collection = carousel.binding.mItemViewModel?.collectionLiveData?.value
                // Offer ids are attached only when the bound item enables offers; with no bound
                // item the collection falls back to null and the id to an empty string.
                val showOffers = carousel.binding.mItemViewModel?.showOffers ?: false

                // A tile whose product data is still null sends nothing, yet its position counts
                // as reported once visibleRange is updated below.
                prodData?.let { product ->
                    SdataTracker.fillAndSend(
                        ItemView(
                            collection_id = collection?.collectionId.orEmpty(),
                            collection_type = CarouselType.DAILY_DEALS_CAROUSEL.sDataType,
                            item_position = it,
                            item_id = product.productId,
                            item_data_product = ProductDataItem(
                                product.priceList,
                                product.priceCurrent,
                                product.store?.storeId,
                                offer_id = if (showOffers) product.offer?.offerId else null
                            ),
                            item_data_collection = CollectionDataItem(collection?.imageUrl),
                            deal_insight = product.primaryDorbeTo?.type?.let { type ->
                                SDataDorbeTo(type.lowercase(Locale.US))
                            }
                        )
                    )
                }
            }

            // Stored after reporting so that the next scroll compares against this range.
            carousel.visibleRange = visibleRange
        }
    }

    override fun onRecycled() {
        // Resetting lets a recycled view report impressions again for whatever it shows next.
        visibleRange = IntRange(-1, -1)

    }

    override fun bind(viewModel: ExploreCarouselItem, lifecycleOwner: LifecycleOwner) {
        binding.setItem(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)

        // Primary image URLs of the products in product order, skipping nulls, for the header.
        val imageUrl = ArrayList<String>()
        val collection = viewModel.collectionLiveData.value
        collection?.products?.let { products ->
            products.forEach { product -> product.imageUrlPrimary?.let { imageUrl.add(it) } }
        }

        val data = TimedListItem(imageUrl)
        val titleHeader = binding.titleHeader
        titleHeader.setViewModel(data)

        val description = context.getString(
            R.string.explore_daily_deals_talkback_content_description,
            binding.mItemViewModel?.timestampLiveData?.value
        )
        titleHeader.containerLayout.contentDescription = description

        val rv = binding.recyclerView
        // With no product list, the RecyclerView keeps whatever adapter and items it already had.
        if (collection?.products != null) {
            var adapter = rv.adapter

            // The adapter is created on the first bind only and reused on later binds, keeping the
            // lifecycle owner given at that time.
            if (adapter == null) {
                adapter = DelegateAdapter(
                    listOf(
                        ClassDelegate(
                            ProductTileViewModel::class.java,
                            ProductTileView::class.java,
                            lifecycleOwner
                        ),
                        ClassDelegate(
                            CollectionFooterItem::class.java,
                            CollectionFooterView::class.java,
                            lifecycleOwner
                        )
                    ))
                rv.adapter = adapter
            }

            // Each tile's click action carries its index i, which becomes item_position in the
            // click event and matches the adapter position used for impressions.
            val items = collection.products.mapIndexed { i, product ->
                ProductTileViewModel(
                    product,
                    collection.collectionId,
                    ExploreItemClickAction(
                        viewModel,
                        ActionGlobalProductFragment(product.productId, 0, false, null, 0),
                        this,
                        collection,
                        product,
                        i)
                ).apply { exploreType = ExploreType.EXPLORE_COLLECTION }
            }

            val modList = items.toMutableList<Item>()
            // The footer's position is the product count, which is its own index: with 5 products
            // it is 5.
            modList.add(CollectionFooterItem(collection, modList.size, viewModel.onItemClick))

            (adapter as DelegateAdapter).submitItems(modList)
            // Restores the scroll state held by the item, which onSameItem may have copied over
            // from a matched item.
            rv.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
        }
    }
}
