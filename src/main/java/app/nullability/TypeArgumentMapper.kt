package app.nullability

// Qualifiers of the type argument at an index: an override when there is one, else the default ones
class TypeArgumentMapper(
	private val overrides: QualifierOverrides?,
	private val defaultQualifiers: Array<JavaTypeQualifiers>,
) : (Int) -> JavaTypeQualifiers {
	override fun invoke(index: Int): JavaTypeQualifiers {
		// An override wins; an index outside defaultQualifiers gives DEFAULT instead of throwing.
		return overrides?.map?.get(index) ?: if (index in defaultQualifiers.indices) defaultQualifiers[index] else JavaTypeQualifiers.DEFAULT
	}
}
