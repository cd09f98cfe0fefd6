/*
 * Decides, after the user asks to shop, whether to open the web checkout directly or first
 * activate the product's offer. When activation cannot be done it shows an error dialog with
 * cancel and retry buttons instead. All state it reads comes from the fragment's view model: the
 * posted product, the user's email and the offer repository.
 */
package app.product

import app.model.hasOffer
import app.network.Result
import app.repository.ProductOfferRepository
import app.store2.ProductOfferFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment

/**
 * Body of ProductFragment.activateOfferAndShop(): activates the product's offer and opens the
 * checkout, or shows an alert when the offer could not be activated.
 */
suspend fun ProductFragment.activateOfferContinuation() {
    val viewModel = this.viewModel

    val currentProduct = viewModel.mutableProduct.value
    // A product without an offer needs no activation and goes straight to checkout. A null product
    // falls into the else branch, where it then yields false.
    val shouldShop = if (currentProduct != null && !currentProduct.hasOffer()) {
        true
    } else {
        // A non-null email selects the authenticated activation call; a null one selects the guest
        // call.
        val userId = viewModel.userRepository.observeEmail().value
        val product = viewModel.mutableProduct.value
        if (product != null) {
            val offer = product.offer
            val offerFragment = ProductOfferFragment(
                campaignId = offer?.campaignId ?: "",
                endDate = offer?.endDate ?: 0L,
                offerId = offer?.offerId ?: "",
                offerValue = offer?.offerValue ?: 0,
                startDate = offer?.startDate ?: 0L
            )
            val storeId = viewModel.mutableProduct.value?.store?.storeId
            // Without a store id no request is made and activation counts as failed. Otherwise
            // only a Result.Success response counts as activated.
            if (storeId != null) {
                (viewModel.productOfferRepository as ProductOfferRepository).let { if (userId != null) it.activateOfferAuthed(offerFragment.offerId) else it.activateOfferGuest(offerFragment.offerId) } is Result.Success
            } else {
                false
            }
        } else {
            false
        }
    }

    // The checkout opens when activation was skipped or returned true.
    if (shouldShop) {
        startWebViewCheckout(true)
    } else {
        // With no attached context, nothing is shown.
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx, R.style.HoneyMaterialDialogTheme)
                .setTitle(R.string.product_offer_activation_error_title)
                .setMessage(R.string.product_offer_activation_error_message)
                .setIcon(R.drawable.ic_alert_triangle_fill_16)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.product_offer_activation_error_retry, RefreshDialogClickListener(this))
                .show()
        }
    }
}
