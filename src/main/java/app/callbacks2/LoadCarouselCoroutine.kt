/*
 * Fetches one collection through the CollectionRepository taken from Koin's global container and
 * delivers it as a CashBackCarousel through onResult. If the fetch fails, it sets the view model
 * to LoadState.Empty and reports the error to the listener. The listener gets onEmptyState first,
 * then onRefreshStarted after a delivery, or onLoadFailed and onError after a failure.
 */
package app.callbacks2

import app.callbacks.CarouselListener
import app.ui.color.LoadState
import cashback.model.CashBackCarousel
import cashback.model.CashBackStore
import cashback.model.CashBackTerms
import com.ixdabex.networkconfig.model.StoreCashbackOffer

import kotlinx.coroutines.CoroutineScope
import app.network.Result
import app.repository.CollectionRepository
import org.koin.core.context.GlobalContext

/** Loads the cash back stores collection and hands it on as a carousel. */
class LoadCarouselCoroutine(
    private val loader: CarouselListener,
    private val onResult: (CashBackCarousel) -> Unit,
    private val viewModel: CashBackStoresCarouselViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Called before the fetch, so the listener sees it on every run, whatever the outcome.
        loader.onEmptyState()

        when (val result = GlobalContext.get().get<CollectionRepository>().getCollectionById("hS01zxMcm")) {
            is Result.Success -> {
                // A Success with a null value ends the call with no further callback and no view
                // model change.
                result.value?.let { carousel ->
                    val stores = carousel.stores?.map {
                        // Each store's current offer is copied field by field; a null offer stays
                        // null, and a null stores list gives null stores.
                        CashBackStore(
                            it.storeId,
                            it.name,
                            it.currentCashbackOffer?.run { StoreCashbackOffer(active, fixedRatePercent, isFlatFee, minPercent, maxPercent, minFlatFee, maxFlatFee) }
                        )
                    }
                    CashBackCarousel(carousel.collectionId, title = carousel.title, stores = stores, terms = CashBackTerms()).let {
                        onResult(it)
                        loader.onRefreshStarted()
                    }
                }
            }

            is Result.Failure -> {
                viewModel.results.value = LoadState.Empty

                // A missing throwable becomes a new Throwable, so both callbacks get a non-null
                // value, each a separate instance.
                loader.onLoadFailed(result.throwable ?: Throwable())
                loader.onError(result.throwable ?: Throwable())
            }
        }
    }
}
