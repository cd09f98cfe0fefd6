/*
 * Outcomes of an evaluation; only DISABLED makes isFeatureEnabled return false.
 */
package app.timing

enum class FeatureStatus {
    ENABLED,
    AA_DISABLED,
    DISABLED,
    NOT_IN_POPULATION
}
