/*
 * Holds optional nullability and mutability qualifiers plus two not-null flags for a type.
 */
package app.nullability

class JavaTypeQualifiers(
	val nullability: Nullability?,
	val mutability: Mutability?,
	val definitelyNotNull: Boolean,
	val isNotNullTypeParameter: Boolean = false
) {
	constructor(nullability: Nullability?, definitelyNotNull: Boolean) : this(nullability, null, definitelyNotNull)

	companion object {
		// DEFAULT carries no qualifiers and both flags false.
		val DEFAULT = JavaTypeQualifiers(null, definitelyNotNull = false)
	}
}
