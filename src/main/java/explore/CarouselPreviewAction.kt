/*
 * Sends an analytics View event for a store carousel preview, built from the listener's owning
 * view, the collection and the page position. It sends the event when invoked as a function.
 */
package explore

import analytics.SdataTracker
import app.ui.explore.CarouselType as ExploreCarouselType
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import cashback.model.CashBackCollection

internal class CarouselPreviewAction(
    private val listener: CashBackStoresCarouselView.CarouselEventListener,
    private val carouselData: CashBackCollection,
    private val position: Int
) : () -> Unit {

  override fun invoke() {
    // The page index falls back to 0 when the owning view has no bound item or the page LiveData
    // holds no value yet.
    val offset = listener.owner.viewModel?.pageLiveData?.value ?: 0
    SdataTracker.fillAndSend(
        Explore2CollectionPreview.View(
            page_index = offset,
            collection_position = position,
            collection_id = carouselData.collectionId,
            collection_type = ExploreCarouselType.STORE_CAROUSEL.sDataType
        )
    )
  }
}
