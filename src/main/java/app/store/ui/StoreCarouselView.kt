/*
 * Shows an explore collection as a horizontally scrolling grid of store cards and reports
 * analytics for what the user sees and taps. bind sets the item as the binding's view model and
 * installs a horizontal GridLayoutManager whose span count sets the number of rows. It also wires
 * the header clicks and fills a reused DiffAdapter with items chosen by the collection's recipe
 * id. The scroll listener compares the visible positions with visibleRange, which bind resets, and
 * sends one view event per newly shown store. A GridSnapHelper is attached to the recycler view
 * once, in init.
 */
package app.store.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.SdataTracker
import analytics2.ItemType
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.Item
import app.collections.CollectionFooterItem
import app.databinding.TermsDetailBinding as CollectionsStoreGridCarouselBinding
import ui.visibleRange
import app.ralmeto.StoreDirectoryCategory
import app.store.doublegold.StoreDoubleGoldView
import app.store.doublegold.StoreDoubleGoldViewModel
import app.ui.explore.CarouselType
import app.ui.explore.ExploreSectionId
import app.ui2.ActionGlobalStoreResolverExplore
import app.ui2.ActionGlobalToStoreDirectoryAlt
import cashback.support.hasCashbackOffer
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import explore.StoreItem
import androidx.core.view.ViewCompat
import app.util.isActive
import app.store.ui.GridSnapHelper

class StoreCarouselView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCollectionItem> {

	companion object {
		const val VIEW_TYPE = 0
	}

	val binding: CollectionsStoreGridCarouselBinding = CollectionsStoreGridCarouselBinding
			.inflate(LayoutInflater.from(context), this, true)
	/**
	 * The range holds only -1, which is never an adapter index, so the first scroll after a reset
	 * reports every visible position.
	 */
	var visibleRange = (-1..-1)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		binding.recyclerView.apply {
			setHasFixedSize(true)
			ViewCompat.setAccessibilityHeading(binding.subtitleText, true)

			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val lm = binding.recyclerView.layoutManager as LinearLayoutManager
					val newVisibleRange = lm.visibleRange()
					// Keeps only the positions absent from the last range: for example, a previous
					// range of 0..3 and a new range of 2..5 give {4, 5}, so stores already
					// reported are not sent again.
					val updated = newVisibleRange.subtract(visibleRange)
					// Track every store that has newly scrolled into view
					updated.map { position ->
						val items = (binding.recyclerView.adapter as DiffAdapter).items
						if (position in items.indices) {
							val item = items[position]
							// Footer items are skipped, and every other item is read as a
							// StoreItem to get its store.
							if (item !is CollectionFooterItem) {
								val store = (item as StoreItem).store
								val collection = binding.viewModel?.collection?.value
								// When the view model or its collection is missing, the event goes
								// out with an empty collection id and a null image URL.
								SdataTracker.fillAndSend(Explore2CollectionPreview.ItemView(
										collection_id = collection?.collectionId ?: "",
										collection_type = CarouselType.STORE_CAROUSEL.sDataType,
										item_position = position,
										item_id = store.storeId,
										item_data_collection = CollectionDataItem(collection?.imageUrl)
								))
							}
						}
					}
					// The next scroll compares against this range.
					visibleRange = newVisibleRange
				}
			})
		}.also { GridSnapHelper().attachToRecyclerView(it) }
	}

	fun trackCarouselClick() {
		SdataTracker.fillAndSend(Explore2CollectionPreview.ItemClick(
			collection_id = binding.viewModel?.collection
				?.value?.collectionId
				?: "",
			collection_type = CarouselType.STORE_CAROUSEL.sDataType,
			item_data_collection = CollectionDataItem((binding.viewModel?.collection
				?.value)?.imageUrl),
			element_clicked = ItemType.STORE_HEADER,
		))
	}

	/**
	 * HONEY_GOLD opens the GOLD directory page, HIGH_COUPON_SUCCESS_STORES opens HCSR, and any
	 * other id opens TRENDING; nothing happens while the view model or its onNavigate is null.
	 */
	fun navigateToDirectory(sectionId: String) {
		binding.viewModel?.onNavigate?.invoke(if (sectionId == ExploreSectionId.HONEY_GOLD.id) ActionGlobalToStoreDirectoryAlt(
				selectedDirectoryPage = StoreDirectoryCategory.GOLD.value
		) else if (sectionId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id) ActionGlobalToStoreDirectoryAlt(
				selectedDirectoryPage = StoreDirectoryCategory.HCSR.value
		) else ActionGlobalToStoreDirectoryAlt(
				selectedDirectoryPage = StoreDirectoryCategory.TRENDING.value
		))
	}

	override fun bind(item: ExploreCollectionItem, lifecycleOwner: LifecycleOwner) {
		binding.setViewModel(item)
		binding.lifecycleOwner = lifecycleOwner
		// The view can be rebound to another collection, so the range is cleared and stores
		// visible under the old binding are not treated as already seen.
		visibleRange = (-1..-1)

		val rv = binding.recyclerView
		// A new layout manager is made on each bind, so the item's span count always applies; in
		// horizontal orientation the span count is the number of rows.
		rv.layoutManager = GridLayoutManager(rv.context, item.spanCount, GridLayoutManager.HORIZONTAL, false)

		binding.actionButton.setOnClickListener {
			trackCarouselClick()
			navigateToDirectory(item.recipeId)
		}

		item.termsItem?.let { binding.termsMenuButton.bind(it, lifecycleOwner) }

		// The subtitle navigates only for sections other than double gold that do not show gold
		// offers.
		if (item.recipeId != ExploreSectionId.DOUBLE_GOLD.id && !item.showGoldOffers) {
			binding.subtitleText.setOnClickListener {
				navigateToDirectory(item.recipeId)
			}
		}

		(item.collection
				.value)
				?.takeIf { it.stores != null }
				?.run {
					// The adapter is made only on the first bind and then reused, and only its
					// items are replaced on later binds.
					if (rv.adapter == null) rv.adapter = DiffAdapter(listOf(
							ClassDelegate(StoreCouponItem::class.java, StoreCouponGoldView::class.java, lifecycleOwner),
							ClassDelegate(StoreDoubleGoldViewModel::class.java, StoreDoubleGoldView::class.java, lifecycleOwner)
					))
					val onNavigate = item.onNavigate

					(rv.adapter as DiffAdapter).submitItems(when {
						// Only stores with a cashback offer are kept, and index counts within the
						// filtered list: for stores [A without an offer, B, C], B gets 0 and C
						// gets 1. Any recipe id other than the two handled here submits an empty
						// list.
						collectionRecipe.collectionRecipeId == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> mutableListOf<Item>().apply {
							stores
									?.filter { it.hasCashbackOffer }
									?.mapIndexed { index, store ->
										StoreCouponItem(
												store,
												collectionId,
												index,
												onStoreClick = { onNavigate(ActionGlobalStoreResolverExplore(store.storeId)) }
										)
									}
									?.let { addAll(it) }
						}

						// Stores must also have a cashback offer and an active doubleGold.
						collectionRecipe.collectionRecipeId == ExploreSectionId.DOUBLE_GOLD.id -> mutableListOf<Item>().apply {
							// Each store must pass both filters, so one with a cashback offer but
							// an inactive doubleGold is dropped before the indexes are assigned.
							stores
									?.filter { it.hasCashbackOffer }
									?.filter { it.doubleGold.isActive() }
									?.mapIndexed { index, store ->
										StoreDoubleGoldViewModel(
												store,
												collectionId,
												index,
												onStoreClick = { onNavigate(ActionGlobalStoreResolverExplore(store.storeId)) }
										)
									}
									?.let { addAll(it) }
						}
						else -> emptyList()
					})
					rv.layoutManager?.onRestoreInstanceState(null)
				}
	}

	override fun onRecycled() {}

}
