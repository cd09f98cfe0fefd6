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
import com.ixdabex.honeyandroid.diffAdapter.DiffAdapter
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import explore.StoreItem
import androidx.core.view.ViewCompat as g0_2
import app.collections2.s_2
import y8.a_2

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
	 * Positions are never negative, so -1..-1 marks that nothing has been seen yet.
	 */
	var visibleRange = (-1..-1)

	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// The snap helper is attached once here and is kept across binds.
		binding.storeCarouselScrollArea.apply {
			// The carousel's size does not depend on adapter contents, so item changes skip a full
			// relayout.
			setHasFixedSize(true)
			g0_2.m(binding.subtitleText, true)

			h(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val lm = binding.storeCarouselScrollArea.layoutManager as LinearLayoutManager
					val newVisibleRange = lm.visibleRange()
					val updated = s_2.u1(newVisibleRange, visibleRange)
					// Track every store that has newly scrolled into view
					updated.map { position ->
						val items = (binding.storeCarouselScrollArea.adapter as DiffAdapter).items
						// A stored range can point past the list after new items are submitted.
						if (position in items.indices) {
							val item = items[position]
							// Every item that is not a footer is cast to StoreItem.
							if (item !is CollectionFooterItem) {
								val store = (item as StoreItem).store
								// When there is no collection, the event type is sent as an empty
								// string.
								val collection = binding.viewModel?.collection?.d() as ExploreCollection?
								SdataTracker.fillAndSend(Explore2CollectionPreview.ItemView(
										type = collection?.id ?: "",
										category = CarouselType.PRODUCT_CAROUSEL.sDataType,
										position = position,
										storeId = store.storeId,
										carousel = CollectionDataItem(collection?.trackingId)
								))
							}
						}
					}
					// The current range becomes the baseline for the next scroll event.
					visibleRange = newVisibleRange
				}
			})
		}.also { GridSnapHelper().attachToRecyclerView(it) }
	}

	fun trackCarouselClick() {
		SdataTracker.fillAndSend(Explore2CollectionPreview.ItemClick(
			type = binding.viewModel?.collection
				?.d()?.let { it as ExploreCollection }?.id
				?: "",
			category = CarouselType.STORE_CAROUSEL.sDataType,
			carousel = CollectionDataItem((binding.viewModel?.collection
				?.d() as ExploreCollection?)?.trackingId),
			context = ItemType.STORE_HEADER,
		))
	}

	fun navigateToDirectory(sectionId: String) {
		// HONEY_GOLD opens GOLD and HIGH_COUPON_SUCCESS_STORES opens HCSR. Any other id opens
		// TRENDING. Nothing happens when viewModel or onNavigate is null.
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

		val rv = binding.storeCarouselScrollArea
		// In a horizontal grid, spanCount is the number of rows. A new layout manager is made on
		// every bind.
		rv.layoutManager = GridLayoutManager(rv.context, item.spanCount, GridLayoutManager.HORIZONTAL, false)

		binding.actionButton.setOnClickListener {
			trackCarouselClick()
			navigateToDirectory(item.recipeId)
		}

		item.termsItem?.let { binding.termsMenuButton.bind(it, lifecycleOwner) }

		if (item.recipeId != ExploreSectionId.DOUBLE_GOLD.id && !item.showGoldOffers) {
			binding.subtitleText.setOnClickListener {
				navigateToDirectory(item.recipeId)
			}
		}

		(item.collection
				.d() as ExploreCollection?)
				?.takeIf { it.stores != null }
				?.run {
					// This runs only for a collection that has stores, otherwise the adapter keeps
					// its earlier items. The adapter is created once per view.
					if (rv.adapter == null) rv.adapter = DiffAdapter(listOf(
							ClassDelegate(StoreCouponItem::class.java, StoreCouponGoldView::class.java, lifecycleOwner),
							ClassDelegate(StoreDoubleGoldViewModel::class.java, StoreDoubleGoldView::class.java, lifecycleOwner)
					))
					val onNavigate = item.onNavigate

					(rv.adapter as DiffAdapter).submitItems(when {
						// Only stores with a cashback offer are shown, and index is the position
						// within that filtered list.
						section.id == ExploreSectionId.HIGH_COUPON_SUCCESS_STORES.id -> mutableListOf<Item>().apply {
							stores
									?.filter { it.hasCashbackOffer }
									?.mapIndexed { index, store ->
										StoreCouponItem(
												store,
												id,
												index,
												onStoreClick = { onNavigate(ActionGlobalStoreResolverExplore(store.storeId)) }
										)
									}
									?.let { addAll(s_2.J1(it)) }
						}

						// Stores must also have a cashback offer and pass a_2.N on doubleGold.
						section.id == ExploreSectionId.DOUBLE_GOLD.id -> mutableListOf<Item>().apply {
							stores
									?.filter { it.hasCashbackOffer }
									?.filter { a_2.N(it.doubleGold) }
									?.mapIndexed { index, store ->
										StoreDoubleGoldViewModel(
												store,
												id,
												index,
												onStoreClick = { onNavigate(ActionGlobalStoreResolverExplore(store.storeId)) }
										)
									}
									?.let { addAll(s_2.J1(it)) }
						}
						else -> emptyList()
					})
					rv.layoutManager?.f0(null)
				}
	}

	override fun onRecycled() {}

}
