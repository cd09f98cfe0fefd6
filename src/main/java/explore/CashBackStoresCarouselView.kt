/*
 * A FrameLayout that shows a store carousel inside an explore list; the carousel is built once in
 * init and refilled on each bind. bind keeps the item and lifecycle owner, keeps only the stores
 * with a cashback offer and copies them into a CashBackCarousel. The inner listener reaches the
 * carousel through a CarouselEventDispatcher. It sends analytics events, writes logs, passes
 * navigation to the item's callback and opens stores in the in-app browser. onStateChanged only
 * subscribes to page changes once bind has set both the item and the owner.
 */
package explore

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import analytics.SdataTracker
import analytics2.ItemType
import app.adapter.BindableView
import app.callbacks.CarouselListener
import app.callbacks.CarouselType
import app.callbacks.PaymentProvider
import app.cbs.storecarousel.StoreCarouselView
import app.databinding.CashBackStoresCarouselBinding
import app.dispatch.CarouselEventDispatcher
import app.ralmeto.StoreDirectoryCategory
import app.ui2.ActionGlobalToStoreDirectoryAlt
import app.ui.explore.CarouselType as ExploreCarouselType
import app.util2.ThrottleState
import cashback.model.CashBackCarousel
import cashback.model.CashBackCollection
import cashback.model.CashBackStore
import cashback.model.CashBackStoreItem
import cashback.support.StoreCashbackMapper.hasCashbackOffer
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity
import com.ixdabex.networkconfig.model.StoreCashbackOffer
import logging.Logger2

class CashBackStoresCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<ExploreCollectionItem> {

  /**
   * Set only by bind and read by the listener and by CarouselPreviewAction, so both see null
   * before the first bind.
   */
  internal var viewModel: ExploreCollectionItem? = null
  private var lifecycleOwner: LifecycleOwner? = null

  private val binding = CashBackStoresCarouselBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    layoutParams = ViewGroup.LayoutParams(-1, -2)
    // Clipping is turned off here and on the carousel, so cards can draw into the padding and
    // beyond the bounds of their parent.
    clipToPadding = false
    clipChildren = false

    val listener = CarouselEventListener()
    // The provider picks the theme wrapped around the inner carousel and is also passed to its
    // setup.
    val model = PaymentProvider.HONEY
    binding.carousel.run {
      clipToPadding = false
      clipChildren = false
      eventHandler = CarouselEventDispatcher(listener)
      carousel = StoreCarouselView(ContextThemeWrapper(this.context, when (model) {
        PaymentProvider.PAYPAL -> R.style.HoneyCbs_Theme_Paypal
        else -> R.style.HoneyCbs_Theme_Honey
      }))
      // Clears any existing children so the new StoreCarouselView is the only child before setup
      // gets the same dispatcher that was assigned above.
      removeAllViews()
      addView(carousel)
      carousel.setup(model, eventHandler)
    }
  }

  /**
   * Does no cleanup: viewModel and lifecycleOwner keep their values until the next bind replaces
   * them.
   */
  override fun onRecycled() = Unit

  override fun bind(item: ExploreCollectionItem, lifecycleOwner: LifecycleOwner) {
    viewModel = item
    this.lifecycleOwner = lifecycleOwner
    val carouselView = binding.carousel
    val collection = item.collection
    carouselView.loadStores(CashBackCarousel(
        collectionId = collection.collectionId,
        collectionRecipeId = collection.collectionRecipe.collectionRecipeId,
        stores = collection.stores?.filter {
          it.hasCashbackOffer()
        }?.map {
          CashBackStore(
              storeId = it.storeId,
              name = it.name,
              cashbackOffer = it.currentCashbackOffer?.run {
                StoreCashbackOffer(
                    active = active,
                    isFlatFee = isFlatFee,
                    fixedRatePercent = fixedRatePercent,
                    minPercent = minPercent,
                    maxPercent = maxPercent,
                    minFlatFee = minFlatFee,
                    maxFlatFee = maxFlatFee
                )
              }
          )
        }
    ))
  }

  /**
   * A single instance is created in init and reused across binds, so carouselData and
   * impressionTracker carry over from one bound item to the next.
   */
  internal inner class CarouselEventListener : CarouselListener {
    val impressionTracker = ThrottleState()
    /**
     * Exposes the enclosing view so CarouselPreviewAction reads the viewModel that is current when
     * it runs.
     */
    val owner
      get() = this@CashBackStoresCarouselView

    /**
     * Holds the last state from onStateChanged. Item events send an empty collection id until a
     * state arrives.
     */
    var carouselData: CashBackCollection? = null

    override fun onPageLoaded(item: CashBackStoreItem, source: CarouselType) {
      Logger2.debug("CBS store presentment :: store=$item, source=$source")
    }

    /**
     * Navigates through the bound item's callback to the store directory's GOLD category, and does
     * nothing before bind.
     */
    override fun onLoadStarted() {
      viewModel?.onCollectionClick?.invoke(
          ActionGlobalToStoreDirectoryAlt(
              StoreDirectoryCategory.GOLD.value
          )
      )
    }

    /**
     * Sends an item-card click event first, then opens the item's store in the in-app browser with
     * this view's context.
     */
    override fun onPageRefreshed(item: CashBackStoreItem, source: CarouselType) {
      SdataTracker.fillAndSend(
          Explore2CollectionPreview.ItemClick(
              collection_id = carouselData?.collectionId ?: "",
              collection_type = ExploreCarouselType.STORE_CAROUSEL.sDataType,
              item_position = item.position,
              item_id = item.storeId,
              element_clicked = ItemType.ITEM_CARD
          )
      )
      HoneyInAppBrowserActivity.startBrowser(
          context,
          storeId = item.storeId
      )
    }

    override fun onRefreshStarted() {
      Logger2.debug("CBS network success")
    }

    override fun onCancelled() {
      Logger2.debug("CBS init started")
    }

    override fun onRefreshFailed(e: Throwable) {
      Logger2.warn("CBS init failed")
    }

    override fun onFinished() {
      Logger2.debug("CBS init success")
    }

    /**
     * Records the state, subscribes to the item's pageIndex again and sends a Load event.
     */
    override fun onStateChanged(state: CashBackCollection) {
      carouselData = state
      val parent = lifecycleOwner
      if (parent != null) {
        val item = viewModel
        if (item != null) {
          // Report a preview impression whenever the carousel page changes
          val observer = Observer<Int> { position ->
            impressionTracker.throttle(parent, CarouselPreviewAction(this, state, position))
          }
          // Earlier observers for this owner are removed first, so repeated state changes do not
          // pile up observers on this item that would each report an impression.
          item.pageIndex.removeObservers(parent)
          item.pageIndex.observe(parent, observer)
        }
      }

      // Both indices default to 0. For example, before pageIndex has a value, collection_position
      // is 0. page_index comes from pageLiveData, not pageIndex.
      SdataTracker.fillAndSend(
          Explore2CollectionPreview.Load(
              page_index = viewModel?.pageLiveData?.value ?: 0,
              collection_position = viewModel?.pageIndex?.value ?: 0,
              collection_id = state.collectionId,
              collection_type = ExploreCarouselType.STORE_CAROUSEL.sDataType
          )
      )
    }

    override fun onLoadFailed(e: Throwable) {
      Logger2.warn("CBS network error :: $e")
    }

    /**
     * Sends one ItemView event for each appended item, using its position and store id.
     */
    override fun onItemsAppended(item: CashBackStoreItem, source: CarouselType) {
      SdataTracker.fillAndSend(
          Explore2CollectionPreview.ItemView(
              collection_id = carouselData?.collectionId ?: "",
              collection_type = ExploreCarouselType.STORE_CAROUSEL.sDataType,
              item_position = item.position,
              item_id = item.storeId
          )
      )
    }

    override fun onEmptyState() {
      Logger2.debug("CBS network started")
    }

    override fun onError(e: Throwable) {
      Logger2.error(e)
    }

  }
}
