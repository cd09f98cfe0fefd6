package app.nullability

// Annotations that iterate over nothing but still find [MarkerAnnotationDescriptor] under one name
class FqNameAnnotations(private val fqName: ro.c_2) : un.h_2 {
	/**
	 * Reports non-empty although iteration yields nothing; only lookup by fqName finds the marker.
	 */
	override fun isEmpty(): Boolean = false

	override fun iterator(): Iterator<un.c_2> = emptyList<un.c_2>().iterator()

	override fun o(fqName: ro.c_2): un.c_2? = if (fqName == this.fqName) MarkerAnnotationDescriptor else null
}
