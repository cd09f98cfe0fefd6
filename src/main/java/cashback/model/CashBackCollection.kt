package cashback.model

/**
 * Data class, so instances with the same collectionId compare equal.
 */
internal data class CashBackCollection(val collectionId: String)
