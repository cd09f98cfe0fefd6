/*
 * Carries a store URL search result with its store id and flag.
 */
package app.cashback

data class SearchStoreUrlResults(
    val url: String,
    val storeId: String,
    val isDoubleGoldActivated: Boolean
)
