/*
 * Shows one explore collection as a titled horizontal carousel of store cards, and reports which
 * cards the user sees. bind takes a CollectionViewModel and builds the adapter on first use. It
 * turns the collection's stores into card items chosen by recipe id, and adds an all-stores entry
 * whose click comes back to navigateToDirectory. The scroll listener compares the positions
 * visible now with visibleRange, the range it reported last. As a result, each position is logged
 * once each time it comes on screen. onRecycled clears that range when the view is reused.
 * Navigation always goes through the bound view model's onCollectionClick.
 */
package explore

import app.adapter.AdapterDelegate
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.adapter.Item
import analytics.SdataTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cashback.support.StoreCashbackMapper
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import app.store.ui.StoreCouponItem
import app.databinding.TermsBinding
import app.ui2.ActionGlobalToStoreDirectoryAlt
import app.ralmeto.StoreDirectoryCategory
import app.ui.explore.CarouselType
import app.ui.explore.ExploreSectionId
import app.collections.CollectionFooterItem
import ui.visibleRange
import utils.ViewUtils

class CollectionCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<CollectionViewModel> {

    /**
     * Inflated straight into this FrameLayout with the attach flag set, so the layout's views
     * become this view's children without an addView call.
     */
    val binding: TermsBinding =
        TermsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Positions reported by the last scroll callback. IntRange(-1, -1) holds only -1, which
     * matches no adapter position. After construction or onRecycled, the first scroll therefore
     * reports every visible position.
     */
    var visibleRange: IntRange = IntRange(-1, -1)

    init {
        // The carousel row fills the parent's width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val carousel = binding.termsList
        // Declares that adapter changes do not change the RecyclerView's own size, so item updates
        // do not force the parent to lay out again.
        carousel.setHasFixedSize(true)
        carousel.layoutManager = LinearLayoutManager(carousel.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // Number of items prepared ahead when this horizontal list sits inside another
            // scrolling RecyclerView.
            initialPrefetchItemCount = 10
            isItemPrefetchEnabled = true
        }

        // The title is made visible on every instance, whatever the layout's default is.
        binding.titleView.visibility = View.VISIBLE

        // Logs an impression for every store that newly scrolled into view.
        carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // RecyclerView also calls this after a layout pass changes the visible items, with dx
            // and dy both 0. Impressions are therefore sent for the first layout too, not only for
            // user scrolls.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = binding.termsList.layoutManager as LinearLayoutManager
                val visibleRange = lm.visibleRange()
                // This is list subtraction, not range arithmetic: it keeps positions in the new
                // range that were absent from the old one. Example: last range 0..2 and now 1..4
                // gives [3, 4], so only positions 3 and 4 are sent.
                val newlyScrolledRange = visibleRange - this@CollectionCarouselView.visibleRange
                newlyScrolledRange.map { position ->
                    val item =
                        (binding.termsList.adapter as DelegateAdapter).items.getOrNull(position)
                    // Footer items are not logged; every other item is read as a StoreItem for its
                    // store id.
                    if (item != null && item !is CollectionFooterItem) {
                        val store = (item as StoreItem).store
                        val collection = binding.mViewModel?.collectionLiveData?.value
                        // With no bound view model or collection the event is still sent, with an
                        // empty collection id and no image URL.
                        val collectionId = collection?.collectionId ?: ""
                        val carouselType = CarouselType.PRODUCT_CAROUSEL.sDataType
                        val storeId = store.storeId
                        val logoUrl = collection?.imageUrl
                        // The event data carries the collection's image URL, not the store's.
                        val data = CollectionDataItem(img_url = logoUrl)
                        SdataTracker.fillAndSend(
                            Explore2CollectionPreview.ItemView(
                                collection_id = collectionId,
                                collection_type = carouselType,
                                item_position = position,
                                item_id = storeId,
                                item_data_collection = data
                            )
                        )
                    }
                }
                // Saved after the loop, so the next callback compares against what was just
                // reported.
                this@CollectionCarouselView.visibleRange = visibleRange
            }
        })
    }

    override fun onRecycled() {
        // A reused view may show another collection, so its positions are reported again from the
        // start.
        visibleRange = IntRange(-1, -1)
    }

    /**
     * Runs on every bind of a reused view. The binding and the see-all listener are replaced each
     * time, while the adapter is kept and only its items change.
     */
    override fun bind(item: CollectionViewModel, lifecycleOwner: LifecycleOwner) {

        binding.setViewModel(item)
        binding.lifecycleOwner = lifecycleOwner

        // The terms menu button is bound only when the view model built a terms item in its init.
        item.jalbeRia?.let {
            binding.termsMenuButton.bind(it, lifecycleOwner)
        }

        // Uses the same mapping as navigateToDirectory: HONEY_GOLD opens GOLD,
        // HIGH_COUPON_SUCCESS_STORES opens HCSR, and any other id opens TRENDING. The recipe id
        // comes from item, but the call goes through the view model the binding holds at click
        // time.
        val onSeeAllClick = View.OnClickListener {
            val action = when (item.recipeId) {
                ExploreSectionId.HONEY_GOLD.id ->
                    ActionGlobalToStoreDirectoryAlt(StoreDirectoryCategory.GOLD.value)
                ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id ->
                    ActionGlobalToStoreDirectoryAlt(StoreDirectoryCategory.HCSR.value)
                else ->
                    ActionGlobalToStoreDirectoryAlt(StoreDirectoryCategory.TRENDING.value)
            }

            binding.mViewModel?.onCollectionClick?.invoke(action)
        }

        binding.closeButton.setOnClickListener(onSeeAllClick)

        // Nothing below runs when the collection or its store list is null. In that case the
        // adapter keeps the items from its previous bind.
        val collection = item.collectionLiveData.value
        val stores = collection?.stores
        if (collection != null && stores != null) {
            val carousel = binding.termsList
            // The adapter is created once per view, so its delegates keep the lifecycleOwner
            // passed on the first bind.
            if (carousel.adapter == null) {
                // Cashback items render as StoreGoldView and plain store items as
                // StoreCarouselItemView.
                carousel.adapter = DelegateAdapter(
                    listOf(
                        ClassDelegate(
                            StoreCashbackItem::class.java,
                            StoreGoldView::class.java,
                            viewModelOwner = lifecycleOwner
                        ),
                        ClassDelegate(
                            itemClass = StoreItem::class.java,
                            viewClass = StoreCarouselItemView::class.java,
                            viewModelOwner = lifecycleOwner
                        )
                    )
                )
            }

            val storeClickHandler = item.onCollectionClick
            // The recipe id is read from the current collection value here, not from
            // item.recipeId. Both handled branches end with an extra Store.ALL card that has an
            // empty collection id and a directory click. Any other recipe gives an empty list,
            // which clears the carousel.
            val models = when {
                collection.collectionRecipe.collectionRecipeId == ExploreSectionId.HONEY_GOLD.id -> {
                    ArrayList<Item>().apply {
                        // Only stores with a cashback offer are kept, and positions count within
                        // the filtered list. Example: 5 stores, 3 with offers, give positions 0, 1
                        // and 2, and the all-stores card gets position 3.
                        val storeModels = stores
                            .filter { with(StoreCashbackMapper) { it.hasCashbackOffer() } }
                            .mapIndexed { index, m ->
                                StoreCashbackItem(
                                    store = m,
                                    onClick = StoreSelectHandler(m, storeClickHandler),
                                    position = index,
                                    collectionId = collection.collectionId
                                )
                            }
                        if (storeModels != null) {
                            addAll(storeModels)
                            add(
                                StoreCashbackItem(
                                    store = Store.ALL,
                                    onClick = GoldDirectoryClick(
                                        carousel = this@CollectionCarouselView,
                                        collection = collection
                                    ),
                                    position = storeModels.size,
                                    collectionId = ""
                                )
                            )
                        }
                    }
                }
                collection.collectionRecipe.collectionRecipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> {
                    ArrayList<Item>().apply {
                        // Every store is kept, so each position equals the store's index in
                        // stores, and the all-stores card gets stores.size.
                        val storeModels = stores.mapIndexed { index, m ->
                            StoreCouponItem(
                                store = m,
                                onStoreClick = StoreClickHandler(m, storeClickHandler),
                                position = index,
                                collectionId = collection.collectionId
                            )
                        }

                        if (storeModels != null) {
                            addAll(storeModels)
                            add(
                                StoreCouponItem(
                                    store = Store.ALL,
                                    onStoreClick = CollectionDirectoryClick(
                                        carousel = this@CollectionCarouselView,
                                        collection = collection
                                    ),
                                    position = storeModels.size,
                                    collectionId = ""
                                )
                            )
                        }
                    }
                }
                else -> emptyList()
            }

            (carousel.adapter as DelegateAdapter).submitItems(models)
            carousel.layoutManager?.onRestoreInstanceState(null)
        }
    }

    /**
     * Reached from the all-stores card through GoldDirectoryClick or CollectionDirectoryClick. It
     * does nothing when no view model is bound, because the call goes through binding.mViewModel.
     */
    fun navigateToDirectory(recipeId: String) {
        val action = when (recipeId) {
            ExploreSectionId.HONEY_GOLD.id ->
                ActionGlobalToStoreDirectoryAlt(
                    StoreDirectoryCategory.GOLD.value
                )
            ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id ->
                ActionGlobalToStoreDirectoryAlt(
                    StoreDirectoryCategory.HCSR.value
                )
            else -> ActionGlobalToStoreDirectoryAlt(
                StoreDirectoryCategory.TRENDING.value
            )
        }

        binding.mViewModel?.onCollectionClick?.invoke(action)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
