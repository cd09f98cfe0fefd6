/*
 * Backs a screen that saves a chosen product variant to the user's droplist. A flow reloads the
 * user's existing droplist entry each time it is collected. A VariantSelectorViewModel tracks
 * which product the user has picked. saveDroplistItem sends the selected product to the repository
 * and, when requiresSync is set, copies the existing entry's tags. removeOriginal deletes that
 * existing entry and reports it. Loading, saving and the work it triggers each post isLoading
 * changes.
 */
package droplist

import analytics.SdataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.category.VariantSelectorViewModel
import app.deals.mapping.CouponUtils
import app.deals.mapping.getOriginalPrice
import app.deals.mapping.getPriceDropCount
import app.deals.mapping.toStoreBasicInfo
import app.graphql.AddToDroplistMutation
import logging.Logger2 as Logger
import app.network.Result
import app.repository.DroplistRepository.AddToDroplistModel
import app.repository.DroplistRepository
import app.repository.UserRepository
import app.store2.DroplistFragment
import app.store2.ProductFragment as ProductFragment2
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistRemove
import com.ixdabex.honeyandroid.sdata.events.DroplistSaveFail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class DroplistVariantViewModel(
    val droplistRepository: DroplistRepository,
    val userRepository: UserRepository,
    variantId: String,
    val requiresSync: Boolean
) : ViewModel() {

    private val loadingState = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = loadingState

    /**
     * This flow is cold, so each collection, including every first() call below, runs a new load
     * for the current email and sets loadingState true, then false. An empty or null email emits
     * null without a request, and a result that is not Success also emits null.
     */
    private val originalDroplistItem = userRepository.observeEmail()
        .asFlow()
        .flatMapLatest { email ->
            flow {
                loadingState.postValue(true)
                val result = if (email.isNullOrEmpty()) null
                else (droplistRepository.loadDroplistItem(email, variantId, Dispatchers.IO) as? Result.Success)?.value
                emit(result as DroplistFragment?)
                loadingState.postValue(false)
            }
        }
    /**
     * Starts from the given variantId. droplistItem and variantId below read its current
     * selection, so their values follow the user's choice.
     */
    val variantState = VariantSelectorViewModel(variantId, null)

    val droplistItem: ProductFragment2?
        get() = variantState.selectionTracker.product.value

    val variantId: String
        get() = variantState.selectionTracker.productId

    suspend fun removeProductFromDroplist(droplistItemId: String) = RemoveFromDroplistJob(this, droplistItemId).run()

    /**
     * Returns an empty string when no product, store or display fragment is selected.
     */
    fun getStoreId() = droplistItem?.store?.fragments?.storeDisplayFragment?.let { CouponUtils.storeId(it) } ?: ""

    fun reportSaveFailure(message: String?) {
        val productCode = droplistItem
        val variantId = this.variantId
        // With no selected product, the reported price is 0.
        val price = productCode?.let(::getOriginalPrice) ?: 0
        val droplistWatchData = DroplistWatchData(
            notify_at_price = null,
            price = price
        )
        SdataTracker.fillAndSend(
            DroplistSaveFail(
                product_id = variantId,
                error_message = message,
                droplist = droplistWatchData,
                extras = null,
                store = SdataEvent.SdataStore(getStoreId())
            )
        )
    }

    suspend fun removeOriginal() {
        // Suspends until a fresh load emits, which also toggles isLoading.
        val original = originalDroplistItem.first()
        val email = userRepository.observeEmail().value

        if (original == null || email.isNullOrEmpty()) {
            Logger.error("Failed to remove original droplist item")
            return
        }

        // Analytics and token clearing happen only when the repository reports that the removal
        // succeeded.
        if (droplistRepository.removeFromDroplist(email, original.productId)) {
            val displayFragment = original.product?.fragments?.productDisplayFragment
            val storeInfo = displayFragment?.let(::toStoreBasicInfo)

            SdataTracker.fillAndSend(
                DroplistRemove(
                    product_id = original.productId,
                    droplist = DroplistWatchData(
                        notify_at_price = original.notifyAtPrice?.toInt() ?: 0,
                        original_price = original.originalPrice?.toInt() ?: 0,
                        price = displayFragment?.let(::getPriceDropCount) ?: 0
                    ),
                    store = SdataEvent.SdataStore(storeInfo?.storeId ?: "")
                )
            )
            droplistRepository.clearToken(original.productId)

        } else {
            Logger.error("Failed to remove original droplist item")
        }
    }

    suspend fun saveDroplistItem(): Boolean {
        val email = userRepository.observeEmail().value
        val productCode = droplistItem
        val variantId = productCode?.fragments?.productDisplayFragment?.fragments?.productMinimalFragment?.productId
        val price = productCode?.let(::getOriginalPrice) ?: 0

        // This check runs before loadingState is set, so a missing email or product id throws
        // without touching isLoading.
        if (email == null || variantId == null) {
            throw NullPointerException()
        }

        loadingState.postValue(true)
        // The model carries both the tracker's variantId and the selected product's own id. With
        // requiresSync, reading the tags reloads the original entry.
        val addToDroplistResponse = droplistRepository.addToDroplist(
            AddToDroplistModel(
                email,
                this.variantId,
                variantId,
                price,
                if (requiresSync) originalDroplistItem.first()?.tags else null
            )
        )

        // A Failure reports analytics and gives false. A Success gives true even when no droplist
        // fragment comes back, and settings are saved only when one does.
        val success = when (addToDroplistResponse) {
            is Result.Failure -> false.also {
                reportSaveFailure(addToDroplistResponse.throwable?.message)
            }
            is Result.Success -> {
                val data = addToDroplistResponse.value as AddToDroplistMutation.AddToDroplistData?
                val droplistFragment = data?.addToDroplist?.firstOrNull()?.fragments?.droplistFragment
                if (droplistFragment != null) {
                    droplistRepository.saveSettings(this.variantId, isRegistered = false, notify = true)
                }
                true
            }
        }
        loadingState.postValue(false)
        return success
    }
}
