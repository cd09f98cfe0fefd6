package app.store.doublegold

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import analytics.SdataTracker
import analytics2.ItemType
import app.adapter.BindableView
import app.clicks.StoreDoubleGoldViewClickAction
import app.databinding.DetailBinding
import app.di2.KoinHolder
import app.listeners.StoreDoubleGoldViewActionButtonClickAction
import app.observers.StoreDoubleGoldViewViewModelActivatedLiveDataObserverAction
import app.repository.StoreDirectoryApi
import app.ui.explore.CarouselType
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview
import unnamed.StoreDoubleGoldViewDoubleGoldIconLiveDataSwitchingObserverAction

class StoreDoubleGoldView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<StoreDoubleGoldViewModel> {

    // The store repository is looked up in Koin on every read of value, so nothing is cached.
    // Reading it before Koin starts throws IllegalStateException.
    private class LazyStoreRepository : Lazy<StoreDirectoryApi> {
        override val value: StoreDirectoryApi
            get() {
                val koinContext = KoinHolder.koinContext ?: error("KoinApplication has not been started")
                return koinContext.koin.get()
            }

        /**
         * This always reports true, even though no value is ever stored.
         */
        override fun isInitialized(): Boolean = true
    }

    private val storeRepository: StoreDirectoryApi by LazyStoreRepository()

    val binding: DetailBinding

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * This lets the activation action, an extension function, reach the private repository.
         */
        @JvmStatic
        internal fun repositoryOf(view: StoreDoubleGoldView): StoreDirectoryApi {
            return view.storeRepository
        }

        fun trackItemClick(item: StoreDoubleGoldViewModel, type: ItemType) {
            SdataTracker.fillAndSend(
                Explore2CollectionPreview.ItemClick(
                    collectionId = item.collectionId,
                    storeId = item.store.storeId,
                    type = type,
                    collectionTileCount = CarouselType.STORE_CAROUSEL.sDataType,
                    ordinalIndex = item.position
                )
            )
        }
    }

    init {
        // With attachToParent set to true, the inflated layout becomes a child of this frame.
        binding = DetailBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(StoreDoubleGoldViewClickAction(11, this))
        binding.actionButton.setOnClickListener(StoreDoubleGoldViewActionButtonClickAction(12, this))
    }

    // Each bind adds new observers, and onRecycled removes none of them. They stay active for as
    // long as lifecycleOwner allows.
    override fun bind(viewModel: StoreDoubleGoldViewModel, lifecycleOwner: LifecycleOwner) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner

        viewModel.activatedLiveData.observe(lifecycleOwner, StoreDoubleGoldViewViewModelActivatedLiveDataObserverAction(13, this))
        viewModel.doubleGoldIconLiveData.observe(lifecycleOwner, StoreDoubleGoldViewDoubleGoldIconLiveDataSwitchingObserverAction(11, viewModel))
    }

    override fun onRecycled() {
        // no-op
    }

}
