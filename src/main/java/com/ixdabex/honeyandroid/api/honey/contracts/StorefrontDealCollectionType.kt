/*
 * Kinds of deal collection that collectionType can hold.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

enum class StorefrontDealCollectionType {
    CATEGORY_SALE,
    OFFER,
    STORE_SALE,
}
