/*
 * Backs the product variant selector. It wraps a VariantSelectorViewModel for the initial product
 * and reports each variant choice as an analytics event. It also derives both a boolean and a
 * button label from whether the product has several categories.
 */
package app.product

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category.VariantSelectorViewModel
import app.ui.common2.StringResourceModel
import analytics.SdataTracker
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.ixdabex.honeyandroid.sdata.events.ProductDetailVariantSelect

class ProductVariantSelectorViewModel(
    initialProductId: String,
    val goldEnabled: Boolean,
) : ViewModel() {

    /**
     * The callback receives the product, the variant category and the chosen option, and sends
     * them with an empty options list.
     */
    val productRepository = VariantSelectorViewModel(initialProductId) { product, category, option ->
        SdataTracker.fillAndSend(
            ProductDetailVariantSelect(
                variant = ProductDetailVariantSelect.VariantInfo(
                    option_selected = option,
                    variant_type = category,
                    options = emptyList()
                ),
                product = SdataProduct(product, false)
            )
        )
    }

    val isOnWebsite: LiveData<Boolean> = productRepository.hasMultipleCategories.map(IsOnWebsiteMapper()::apply)

    val buttonLabel: LiveData<StringResourceModel> = productRepository.hasMultipleCategories.map(ButtonLabelMapper()::apply)

    private class IsOnWebsiteMapper : Function<Boolean?, Boolean> {
        override fun apply(hasMultipleCategories: Boolean?): Boolean {
            // A null source value maps to false.
            return hasMultipleCategories == true
        }
    }

    private class ButtonLabelMapper : Function<Boolean, StringResourceModel> {
        override fun apply(hasMultipleCategories: Boolean): StringResourceModel {
            return if (hasMultipleCategories) {
                // With several categories the button label is about shopping on the website;
                // otherwise it is about visiting the store.
                StringResourceModel(R.string.product_shop_on_website_button)
            } else {
                StringResourceModel(R.string.product_visit_store_button)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class ProductVariantSelectorViewModelFactory(val productId: String, val goldEnabled: Boolean) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass is asked for, so the unchecked cast holds
         * only when ProductVariantSelectorViewModel is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductVariantSelectorViewModel(productId, goldEnabled) as T
        }
    }
}
