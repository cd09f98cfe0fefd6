/*
 * Holds the store id and name attached to store analytics events.
 */
package app.savings.analytics

data class StoreData(
    val id: String,
    val name: String
)
