/*
 * Holds the cash back list's LiveData and fills it from one fixed collection fetched through the
 * Koin CollectionRepository.
 */
package app.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapter.Item
import app.network.Result
import app.repository.CollectionRepository
import app.ui.color.LoadState
import cashback.model.CashBackStore
import listitems.SectionHeaderViewModel
import listitems.SmallCardViewModel
import org.koin.core.context.GlobalContext

/** State and rows of the cash back stores list. */
class CashbackListViewModel : ViewModel() {
    val state = MutableLiveData<LoadState<List<Item>>>()
    val items = MutableLiveData<List<Item>>()
}

/** Loads the cash back stores collection (as the carousel does): a header, then one card per store. */
suspend fun loadCashbacks(viewModel: CashbackListViewModel) {
    // The repository comes from Koin's global context, so Koin must be started before this runs.
    when (val result = GlobalContext.get().get<CollectionRepository>().getCollectionById("hS01zxMcm")) {
        is Result.Success -> {
            val collection = result.value
            val stores = collection?.stores.orEmpty().map {
                // A store without its own logo URL falls back to the one that CashBackStore builds
                // from its id and name.
                SmallCardViewModel(it.name, it.logoUrl ?: CashBackStore(it.storeId, it.name, null).logoUrl, it.name)
            }
            val items = listOf<Item>(SectionHeaderViewModel(collection?.title, collection?.preface)) + stores
            viewModel.items.postValue(items)
            // postValue lets this run off the main thread. The state is Empty when no stores came
            // back, even though the header row exists; on failure, items keeps its last value.
            viewModel.state.postValue(if (stores.isEmpty()) LoadState.Empty else LoadState.Ready(items))
        }
        is Result.Failure -> viewModel.state.postValue(LoadState.Empty)
    }
}
