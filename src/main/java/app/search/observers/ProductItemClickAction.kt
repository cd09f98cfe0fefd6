/*
 * Callable click handler for one product card on the global search results screen. Invoking it
 * picks a destination and navigates through the fragment's navigationDelegate. It then sends an
 * Explore2CollectionPageItemClick event through SdataTracker, reading navigationDelegate and
 * searchViewModel from the fragment's scope.
 */
package app.search.observers

import analytics.SdataTracker
import analytics2.ItemType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.ProductDataItem
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPageItemClick
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import java.util.Locale

/**
 * Navigates to the selected product and reports the click to SDATA.
 */
class ProductItemClickAction(
    private val fragment: GlobalSearchResultsFragment,
    private val product: Product,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The comparison page opens only when the remote config flag
            // canonicalClusterPageEnabled is true and the product has several in-stock stores.
            // Otherwise the product page opens with index as the position.
            val isMultiPage = FirebaseRemoteConfig.getInstance().getBoolean(
                "canonicalClusterPageEnabled"
            ) && product.hasMultipleInStockStores


            if (isMultiPage) navigationDelegate.onProductSelected(product)
            else navigationDelegate.onProductClick(product, index)

            // A missing collection slug is sent as an empty string. The insight type is lowercased
            // with Locale.US so it does not depend on the device locale, and it is null when the
            // product has no primary insight.
            SdataTracker.fillAndSend(
                Explore2CollectionPageItemClick(
                    collection_id = searchViewModel.collectionSlug ?: "",
                    collection_type = "product",
                    item_position = index,
                    item_id = product.productId,
                    item_data_collection = CollectionDataItem(product.imageUrlPrimary),
                    item_data_product = ProductDataItem(
                        price_list = product.priceList,
                        price_current = product.priceCurrent,
                        store_id = product.store?.storeId
                    ),
                    element_clicked = ItemType.ITEM_CARD,
                    deal_insight = product.primaryDorbeTo?.type?.let { insightType ->
                        SDataDorbeTo(insight_type = insightType.lowercase(Locale.US))
                    }
                )
            )

        }
    }
}
