/*
 * A FrameLayout card that inflates DetailBinding, sends clicks on the card and on its action
 * button through click dispatchers, and shows a StoreDoubleGoldViewModel. Each bind first drops
 * the LiveData observers left by the previous bind. It then watches the new model's activation
 * flag to select the action button and passes its icon state to a SwitchingObserver. The companion
 * lets the activation action reach the store repository and sends item-click analytics.
 */
package app.store.doublegold

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.SdataTracker
import analytics2.ItemType
import app.adapter.BindableView
import app.clicks.ClickDispatcher
import app.databinding.DetailBinding
import app.di2.KoinHolder
import app.repository.StoreDirectoryApi
import app.ui.explore.CarouselType
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import unnamed.SwitchingObserver

class StoreDoubleGoldView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreDoubleGoldViewModel> {

    // This Lazy never caches. Every read of value fetches the repository from Koin again, and
    // isInitialized always reports true.
    private class LazyStoreRepository : Lazy<StoreDirectoryApi> {
        override val value: StoreDirectoryApi
            get() {
                return KoinHolder.getKoin().get()
            }

        override fun isInitialized(): Boolean = true
    }

    private val storeRepository: StoreDirectoryApi by LazyStoreRepository()

    val binding: DetailBinding

    // Holds one removal lambda per observer added through observeBound. bind runs them all and
    // then clears the list.
    private val boundRemovals = mutableListOf<() -> Unit>()

    // Records the matching removeObserver next to each observe, so a later bind can detach this
    // observer from this exact LiveData.
    private fun <T> observeBound(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
        boundRemovals.add { liveData.removeObserver(observer) }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        internal fun repositoryOf(view: StoreDoubleGoldView): StoreDirectoryApi {
            return view.storeRepository
        }

        @JvmStatic
        fun trackItemClick(item: StoreDoubleGoldViewModel, type: ItemType) {
            SdataTracker.fillAndSend(
                Explore2CollectionPreview.ItemClick(
                    collection_id = item.collectionId,
                    item_id = item.store.storeId,
                    element_clicked = type,
                    collection_type = CarouselType.STORE_CAROUSEL.sDataType,
                    item_position = item.position
                )
            )
        }
    }

    init {
        binding = DetailBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(ClickDispatcher(11, this))
        binding.actionButton.setOnClickListener(app.clicks2.ClickDispatcher(12, this))
    }

    // Each bind removes the observers of the previous bind before adding new ones. They stay active
    // for as long as lifecycleOwner allows.
    override fun bind(viewModel: StoreDoubleGoldViewModel, lifecycleOwner: LifecycleOwner) {
        boundRemovals.forEach { it() }
        boundRemovals.clear()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner

        // A null activation flag counts as not selected, the same as false.
        observeBound(viewModel.activatedLiveData, lifecycleOwner, Observer { binding.actionButton.isSelected = it == true })
                observeBound(viewModel.doubleGoldIconLiveData, lifecycleOwner, SwitchingObserver(11, viewModel))
    }

    override fun onRecycled() {
        // no-op
    }

}
