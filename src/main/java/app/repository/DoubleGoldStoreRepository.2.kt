package app.repository

/**
 * A suspending check keyed by offerId that returns a plain Boolean.
 */
interface DoubleGoldStoreRepository {
	suspend fun isProductTracked(offerId: String): Boolean
}
