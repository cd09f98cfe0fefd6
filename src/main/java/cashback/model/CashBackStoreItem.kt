/*
 * Pairs a store id with an integer position; equality compares both.
 */
package cashback.model

data class CashBackStoreItem(val storeId: String, val position: Int)
