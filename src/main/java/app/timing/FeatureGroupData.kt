/*
 * Result of evaluating a feature for one user and store.
 */
package app.timing

data class FeatureGroupData(
    val featureGroup: FeatureStatus,
    val version: String?,
    val cyriVikId: String?,
)
