/*
 * Immutable record of a store id with its created and expires timestamps.
 */
package app.storefront.model

data class DoubleGoldStoreInfo(val storeId: String, val expires: Long, val created: Long)
