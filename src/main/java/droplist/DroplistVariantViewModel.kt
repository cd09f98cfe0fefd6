package droplist

import analytics.SdataTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.category.VariantSelectorViewModel
import app.checkout.CheckoutSettings
import app.deals.mapping.CouponUtils
import app.deals.mapping.ProductMapper
import app.graphql.AddToDroplistMutation
import app.logging.Logger
import app.network.Result
import app.repository.DataSource.AddToDroplistModel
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
     * Each collection runs loadUser again, because this flow is not shared between collectors.
     * flatMapLatest cancels a load still running when the email changes.
     */
    private val originalDroplistItem = userRepository.observeEmail()
        .asFlow()
        .flatMapLatest { email ->
            flow {
                loadingState.postValue(true)
                // A missing or empty email, or any non-success result, gives null instead of an
                // error.
                val result = if (email.isNullOrEmpty()) null
                else (droplistRepository.loadUser(email, variantId, Dispatchers.IO) as? Result.Success)?.value
                emit(result as DroplistFragment?)
                loadingState.postValue(false)
            }
        }
    val variantState = VariantSelectorViewModel(variantId, null)

    fun getDroplistItem(): ProductFragment2? =
        variantState.state.product.value

    fun getVariantId(): String? =
        variantState.state.variantId

    /**
     * Empty string when the product has no store display data.
     */
    fun getStoreId() = getDroplistItem()?.store?.fragments?.storeDisplayFragment?.let { CouponUtils.storeId(it) } ?: ""

    fun reportSaveFailure(message: String?) {
        val productCode = getDroplistItem()
        val variantId = getVariantId()
        // Falls back to 0 when no product is loaded.
        val price = productCode?.let(ProductMapper::getOriginalPrice) ?: 0
        val droplistWatchData = DroplistWatchData(
            notifyAtPrice = null,
            currentPrice = price
        )
        SdataTracker.fillAndSend(
            DroplistSaveFail(
                productId = variantId,
                message = message,
                droplistWatchData = droplistWatchData,
                null,
                store = SdataEvent.SdataStore(getStoreId()).build()
            )
        )
    }

    suspend fun removeOriginal() {
        // Suspends until the email-driven lookup emits its first result.
        val original = originalDroplistItem.first()
        val email = userRepository.observeEmail().value

        // Without both the item and the email, nothing is tracked or cleared.
        if (original == null || email.isNullOrEmpty()) {
            Logger.e("Failed to remove original droplist item")
            return
        }

        // Only a registered item sends a DroplistRemove event and has its token cleared. The event
        // is sent before the token is cleared.
        if (droplistRepository.isRegistered(email, original.productId)) {
            val displayFragment = CheckoutSettings.getProductFragment(original)
            val storeInfo = displayFragment?.let(ProductMapper::toStoreBasicInfo)

            SdataTracker.fillAndSend(
                DroplistRemove(
                    originalProductCode = displayFragment?.let(ProductMapper::getProductCode) ?: "",
                    droplistWatchData = DroplistWatchData(
                        notifyAtPrice = original.notifyAtPrice?.toInt() ?: 0,
                        originalPrice = original.originalPrice?.toInt() ?: 0,
                        currentPrice = CheckoutSettings.getCurrentPrice(original)
                    ),
                    store = SdataEvent.SdataStore(storeInfo?.storeId ?: "").build()
                )
            )
            droplistRepository.clearToken(displayFragment?.let(ProductMapper::getProductCode) ?: "")

        } else {
            Logger.e("Failed to remove original droplist item")
        }
    }

    /**
     * Returns true for any Success, even when the response holds no droplist fragment. Settings
     * are saved only when that fragment is present. Throws NullPointerException before loading
     * starts if the email or product id is missing.
     */
    suspend fun saveDroplistItem(): Boolean {
        val email = userRepository.observeEmail().value
        val productCode = getDroplistItem()
        val variantId = productCode?.fragments?.productFragment?.productId
        val price = productCode?.let(ProductMapper::getOriginalPrice) ?: 0

        if (email == null || variantId == null) {
            throw NullPointerException()
        }

        loadingState.postValue(true)
        val addToDroplistResponse = droplistRepository.postForm(
            AddToDroplistModel(
                email,
                getVariantId(),
                variantId,
                price,
                if (requiresSync) originalDroplistItem.first()?.tags else null
            )
        )

        val success = when (addToDroplistResponse) {
            is Result.Error -> false.also {
                reportSaveFailure(addToDroplistResponse.error?.message)
            }
            is Result.Success -> {
                val data = addToDroplistResponse.value as AddToDroplistMutation.Data?
                val droplistFragment = data?.addToDroplist?.firstOrNull()?.fragments?.droplistFragment
                if (droplistFragment != null) {
                    // Saved to watch all variants, with price-drop alerts off.
                    droplistRepository.saveSettings(getVariantId(), isPriceDrop = false, isWatchAllVariants = true)
                }
                true
            }
        }
        loadingState.postValue(false)
        return success
    }
}
