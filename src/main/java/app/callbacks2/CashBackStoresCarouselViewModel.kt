package app.callbacks2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.color.LoadState
import cashback.model.CashBackCarousel

/**
 * Holds the load state of the cash back stores carousel.
 */
class CashBackStoresCarouselViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both ResultPoster and LoadCarouselCoroutine write Ready or Empty states here.
     */
    val results = MutableLiveData<LoadState<CashBackCarousel>>()
}
