/*
 * Callable that adds one SDataSearchResults entry for a shown product to the fragment's
 * appliedFilters. The entry records the product's position and the fragment's searchQuery at the
 * moment of invocation.
 */
package app.search.observers

import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SDataSearchResultsStore
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment

/**
 * Records a product shown in the search results on the fragment.
 */
class SearchResultRecorder(
    private val fragment: GlobalSearchResultsFragment,
    private val product: Product,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Each call adds an entry built from the product's current values. The offer value
            // fills both AppliedOfferValue and TotalOfferByUser and is null when the product has
            // no offer.
            appliedFilters.add(
                SDataSearchResults(
                    UniqueEntityIdentifier = product.canonicalClusterId,
                    AppliedOfferValue = product.offer?.offerValue,
                    SellerId = null,
                    TotalOfferByUser = product.offer?.offerValue,
                    UniqueOfferIdentifier = product.parentId,
                    Position = position,
                    PriceAfterOffer = product.priceCurrent,
                    ListPrice = product.priceList,
                    VoId = product.productId,
                    SearchString = searchQuery,
                    ItemName = product.title,
                    MerchantId = SDataSearchResultsStore(
                        StoreId = product.store?.storeId
                    )
                )
            )
        }
    }
}
