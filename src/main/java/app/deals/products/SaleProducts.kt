package app.deals.products

import app.store2.StoreSaleProductFragment
import app.store2.StorefrontDealCollectionMetaFragment

/** The sale products a deal carousel card shows, in order. */
fun StorefrontDealCollectionMetaFragment.collectionSaleProducts(): List<StoreSaleProductFragment> =
    products.orEmpty().mapNotNull { it?.fragments?.storeSaleProductFragment }
