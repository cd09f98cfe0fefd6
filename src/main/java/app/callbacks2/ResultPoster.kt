package app.callbacks2

import app.ui.color.LoadState
import cashback.model.CashBackCarousel

/** Passing the carousel data to the LiveData cache. */
class ResultPoster(
    private val viewModel: CashBackStoresCarouselViewModel
) : (CashBackCarousel) -> Unit {

    override fun invoke(carousel: CashBackCarousel) {
        // LiveData.setValue must run on the main thread, unlike postValue.
        viewModel.results.value = LoadState.Ready(carousel)
    }
}
