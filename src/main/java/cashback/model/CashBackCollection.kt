/*
 * Wraps a collection id in its own type with data-class equality.
 */
package cashback.model

data class CashBackCollection(val collectionId: String)
