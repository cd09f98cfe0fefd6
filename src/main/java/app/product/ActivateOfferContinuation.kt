package app.product

import a0.ViewUtils
import app.store2.ProductOfferFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.product.ProductFragment

/**
 * Body of ProductFragment.activateOfferAndShop(): activates the product's offer and opens the
 * checkout, or shows an alert when the offer could not be activated.
 */
suspend fun ProductFragment.activateOfferContinuation() {
    val viewModel = getViewModel()

    val currentProduct = viewModel.mutableProduct.value
    // Only a loaded product without an offer skips activation. A null product falls through and
    // yields false below.
    val shouldShop = if (currentProduct != null && !ViewUtils.hasOffer(currentProduct)) {
        false
    } else {
        val userId = viewModel.userRepository.getUserId().value
        val product = viewModel.mutableProduct.value
        if (product != null) {
            val offer = product.offer
            // Missing offer fields become empty strings and zero.
            val offerFragment = ProductOfferFragment(
                campaignId = offer?.campaignId ?: "",
                endDate = offer?.endDate ?: 0L,
                extCampaignId = offer?.offerId ?: "",
                discount = offer?.offerValue ?: 0,
                startDate = offer?.startDate ?: 0L
            )
            val storeId = viewModel.mutableProduct.value?.store?.storeId
            // Without a store id, no activation is attempted and the alert is shown.
            if (storeId != null) {
                viewModel.offerRepository.activateOffer(userId, storeId, offerFragment)
            } else {
                false
            }
        } else {
            false
        }
    }

    // The checkout opens only when activation returned true.
    if (shouldShop) {
        startWebViewCheckout(true)
    } else {
        // The alert is built only while the fragment still has a context.
        context?.let { ctx ->
            val builder = s7.b_2(ctx, R.style.HoneyMaterialDialogTheme)
            builder.k()
            builder.g()
            builder.a.c = R.drawable.ic_alert_triangle_fill_16
            builder.h()
            builder.j(RefreshDialogClickListener(this))
            builder.f()
        }
    }
}
