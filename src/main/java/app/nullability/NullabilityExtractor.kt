package app.nullability

// Tells whether an annotation takes part in the nullability of the owner's types
class NullabilityExtractor(
	private val owner: NullabilityResolver<Any>,
) : (un.c_2) -> Boolean {
	override fun invoke(value: un.c_2): Boolean {
		val resolver = owner as SignatureResolver

		if (value is do_.g_2 && value.j()) {
			return true
		}

		// For fo.d_2, true when h is set or the resolver applies to type parameter bounds.
		if (value is fo.d_2) {
			(resolver.resolverContext.b as eo.c_2).t.c()

			return value.h || resolver.applicabilityType == bo.c_2.TYPE_PARAMETER_BOUNDS
		}

		return false
	}
}
