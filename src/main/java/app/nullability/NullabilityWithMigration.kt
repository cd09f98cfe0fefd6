/*
 * Pairs a nullability qualifier with a warning-only flag; toString spells out both fields.
 */
package app.nullability

data class NullabilityWithMigration(
	val qualifier: Nullability,
	val isForWarningOnly: Boolean
) {
	override fun toString(): String =
		"NullabilityQualifierWithMigrationStatus(qualifier=$qualifier, isForWarningOnly=$isForWarningOnly)"
}
