package app.nullability

// Maps a type context to the contexts of its type arguments, each paired with its type parameter
internal class TypeParameterMapper(
	private val context: NullabilityResolver<*>
) : (NullabilityResolver.TypeContext) -> List<NullabilityResolver.TypeContext>? {
	/**
	 * Returning null ends the recursion in collectRecursive below this context.
	 */
	override fun invoke(typeContext: NullabilityResolver.TypeContext): List<NullabilityResolver.TypeContext>? {
		val resolver = context as SignatureResolver

		// Raw type arguments are left out when the resolver skips them
		if (resolver.skipRawTypeArguments &&
			typeContext.element?.let { jp.a_2.a_3.g(it) }?.let { jp.a_2.a_3.h(it) } != null
		) return null

		val types = i6.a_2.s0

		val element = typeContext.element ?: return null
		val typeConstructor = jp.a_2.a_3.m0(types, element) ?: return null
		val typeParameters = jp.a_2.a_3.s(typeConstructor)
		val typeArguments = jp.a_2.a_3.p(element)

		// zip stops at the shorter list, so unmatched parameters or arguments get no context.
		return typeParameters.zip(typeArguments) { typeParameter, typeArgument ->
			val typeAnnotations = typeContext.typeAnnotations

			// The context gets no element here, so nothing is collected below it.
			if (jp.a_2.a_3.V(typeArgument)) {
				NullabilityResolver.TypeContext(null, typeAnnotations, typeParameter)
			} else {
				val argType = jp.a_2.a_3.x(typeArgument)
				// Argument annotations are combined with the parent's, so qualifiers carry down
				// the nesting.
				val annotations = with((resolver.resolverContext.b as eo.c_2).q) {
					b(typeAnnotations, argType.annotations)
				}

				NullabilityResolver.TypeContext(argType, annotations, typeParameter)
			}
		}
	}
}
