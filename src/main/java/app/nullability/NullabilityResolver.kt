package app.nullability

/** Works out nullability qualifiers of type parameters and collects the annotations of nested types. */
abstract class NullabilityResolver<TAnnotation> {
	/**
	 * Returns null for any member that is not fo.z_2, and when no bound yields a nullability.
	 */
	fun computeNullability(member: lp.m_2): NullabilityWithMigration? {
		if (member !is fo.z_2) {
			return null
		}

		val upperBounds = jp.a_2.a_3.A(member)
		if (upperBounds.all { jp.a_2.a_3.M(it) }) {
			return null
		}

		// Bounds with their own nullability are used as they are; otherwise the a0.a_2.z results
		// replace them.
		val boundsToUse = if (upperBounds.any { extractNullability(it) != null }) {
			// The bounds carry nullability of their own, just use them
			upperBounds
		} else {
			if (upperBounds.none { a0.a_2.z(it as ip.a0_2) != null }) {
				return null
			}
			upperBounds.mapNotNull { a0.a_2.z(it as ip.a0_2) }
		}

		// NULLABLE only when every bound used passes S; a single failing bound gives NOT_NULL.
		val type = if (boundsToUse.all { jp.a_2.a_3.S(it) }) Nullability.NULLABLE else Nullability.NOT_NULL

		// isForWarningOnly is true exactly when the substituted bounds were used, checked by
		// identity.
		return NullabilityWithMigration(
			qualifier = type,
			isForWarningOnly = boundsToUse !== upperBounds
		)
	}

	// Returns a flat list of TypeContexts for the given root type and all of its nested type arguments
	fun resolveAnnotations(type: lp.h_2): ArrayList<TypeContext> {
		// This must be a SignatureResolver, otherwise the cast throws.
		val resolverContext = (this as SignatureResolver).resolverContext
		val defaultQualifiers = (resolverContext.e as Lazy<*>).value as bo.z_2?
		val annotationResolver = (resolverContext.b as eo.c_2).q
		val context = TypeContext(
			element = type,
			typeAnnotations = annotationResolver.b(defaultQualifiers, (type as ip.a0_2).annotations),
			container = null
		)
		val mapper = TypeParameterMapper(this)

		// Capacity 1 because the root context is always added.
		val results = ArrayList<TypeContext>(1)
		collectRecursive(context, results, mapper)
		return results
	}

	class TypeContext(
		val element: lp.h_2?,
		val typeAnnotations: bo.z_2?,
		val container: lp.m_2?
	)

	companion object {
		/**
		 * Depth-first pre-order: each item precedes its children; recursion depth grows with
		 * nesting.
		 */
		fun <T> collectRecursive(item: T, resultList: ArrayList<T>, mapper: (T) -> Iterable<T>?) {
			resultList.add(item)

			val children = mapper(item) ?: return

			for (child in children) {
				collectRecursive(child, resultList, mapper)
			}
		}

		fun extractNullability(h: lp.h_2): Nullability? {
			val types = i6.a_2.s0

			// The order is important.
			return when {
				// A type passing the first check is NULLABLE whatever the second gives.
				jp.a_2.a_3.Q(jp.a_2.a_3.a0(types, h)) -> Nullability.NULLABLE
				!jp.a_2.a_3.Q(jp.a_2.a_3.o0(types, h)) -> Nullability.NOT_NULL
				else -> null
			}
		}
	}
}
