/*
 * Loads a product from StoreApi when constructed and again on each selectVariant, toggling
 * isLoading around every fetch. A successful fetch publishes the variant name, prices, selected
 * options and product LiveData, then tracks a product view. When the fetched options disagree with
 * the caller's selection, the mismatched options are overwritten with pendingOptionValue and a
 * placeholder variant name is shown instead of prices. selectVariant must store the option map
 * before launching, because fetchProduct reads it.
 */
package selectedproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deals.mapping.decodeProductDetails
import app.deals.mapping.getCurrentPrice
import app.deals.mapping.getOriginalPrice
import app.deals.mapping.getProductMerchantName
import app.ids.extractVariantId
import app.livedata.map
import app.network.Result
import app.pricing.formatPrice
import app.repository.StoreApi
import app.store2.ProductFragment as ProductFragment2
import app.support2.CurrencyFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectedProductViewModel(
    initialProductId: String,
    private val scope: CoroutineScope,
    private val productRepository: StoreApi
) {

    val isLoading = MutableLiveData(false)
    @JvmField
    val loadingState: LiveData<Boolean> = isLoading

    var productId = initialProductId

    private val productLiveData = MutableLiveData<ProductFragment2>()
    val product: LiveData<ProductFragment2> = productLiveData

    /**
     * Split once from the initial id, so later changes to productId never change this prefix.
     */
    private val idParts = productId.split('_')

    private val separator = " ——"

    // A variant name ending with the separator is only a placeholder for an incomplete selection
    @JvmField
    val isSelectionIncomplete = product.map { current ->
        getCurrentPrice(current) != getOriginalPrice(current) &&
            variantName.value?.endsWith(separator) == false
    }
    @JvmField
    val isSelectionComplete = product.map { current ->
        getCurrentPrice(current) == getOriginalPrice(current) ||
            variantName.value?.endsWith(separator) == true
    }

    @JvmField
    val variantName = MutableLiveData<String>()
    val displayedVariantName: LiveData<String> = variantName

    val maxPriceLiveData = MutableLiveData<String>()

    @JvmField
    val minQuantities = product.map { getProductMerchantName(it) }
    @JvmField
    val maxQuantities = product.map { getCurrentPrice(it).formatPrice() }

    val selectedOptions = MutableLiveData<Map<String, String>>()
    val selectedOptionsData: LiveData<Map<String, String>> = selectedOptions

    private var selectedOptionsMap = HashMap<String, String>()
    /**
     * Written into every selected option that differs from a fetched product.
     */
    var pendingOptionValue = ""


    fun selectVariant(variantId: String, selectedOptions: HashMap<String, String>) {
        // Keeps the caller's map itself, so fetchProduct later mutates that same object.
        selectedOptionsMap = selectedOptions

        val productOptionName = extractVariantId(variantId).lowercase()
        // Example: initial id "abc_12_red" with "Blue" from extractVariantId gives "abc_12_blue".
        // A single-part id "abc" gives "abc_blue".
        val productId = "${
            idParts.takeIf { it.size > 1 }?.let { "${it[0]}_${it[1]}" } ?: idParts[0]
        }_$productOptionName"

        this@SelectedProductViewModel.productId = productId

        scope.launch {
            fetchProduct(productId)
        }
    }

    private suspend fun fetchProduct(productId: String) {
        isLoading.value = true

        val result = productRepository.getProduct(
            productId
        )

        when(result) {
            is Result.Success -> {
                val product = result.value
                // Example: selection {color=red, size=M} against fetched {color=red, size=L} sets
                // size to pendingOptionValue.
                if (selectedOptionsMap.isNotEmpty() && decodeProductDetails(product) != selectedOptionsMap) {
                    // Options that differ from the fetched variant fall back to the pending value
                    decodeProductDetails(product).forEach {
                        if (selectedOptionsMap[it.key] != it.value) {
                            selectedOptionsMap[it.key] = pendingOptionValue
                        }
                    }
                    // Currency symbol, or "$" when there is none, plus the separator that the
                    // selection flags detect.
                    variantName.value = "${CurrencyFormats.currencyFormat().currency?.symbol ?: "$"}$separator"
                    selectedOptions.value = selectedOptionsMap
                } else {
                    variantName.value = getOriginalPrice(product).formatPrice()
                    maxPriceLiveData.value = (getCurrentPrice(product)).formatPrice()
                    selectedOptions.value = decodeProductDetails(product)
                }
                // Set after variantName so that the mapped selection flags read the updated name
                // when the product emits.
                productLiveData.value = product

                // Views are tracked only after a successful fetch. Other results change nothing
                // except the loading flag.
                productRepository.trackProductView(productId)
            }
            else -> {}
        }

        isLoading.value = false
    }

    init {
        scope.launch { fetchProduct(productId) }
    }
}
