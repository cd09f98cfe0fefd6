/*
 * Holds the store resolver screen's data for one storeId. Two lazily created LiveData streams
 * fetch the store details and the store rank on the IO dispatcher, and each emits the value on
 * success or null for any other result.
 */
package app.store.resolver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.network.Result
import app.repository.LocalUserPreferencesRepository
import app.repository.StoreDirectoryApi
import kotlinx.coroutines.Dispatchers

class StoreResolverViewModel(
  private val storeId: String,
  private val storeRepository: StoreDirectoryApi,
  val localUserPreferences: LocalUserPreferencesRepository
) : ViewModel() {
  /**
   * Neither flag is read or written inside this class.
   */
  var initialized = false
  var productTotalLoaded = false
  /**
   * Because of lazy, the fetch is only set up on first access, and the liveData block then runs
   * once an observer becomes active.
   */
  val store by
    lazy {
      liveData(Dispatchers.IO) {
        val result =
          storeRepository
            .getStoreDetails(storeId)
        when (result) {
          is Result.Success -> {
            emit(result.value)
          }
          else -> emit(null)
        }
      }
    }
  /**
   * Follows the same pattern as store, but calls getStoreRank.
   */
  val storeProductTotal by
    lazy {
      liveData(Dispatchers.IO) {
        val result =
          storeRepository.getStoreRank(
            storeId,
          )
        when (result) {
          is Result.Success -> {
            emit(result.value)
          }
          else -> emit(null)
        }
      }
    }
}
