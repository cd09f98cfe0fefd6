package app.ids

/** The variant segment of a variant id: "store_parent_variant" gives "variant"; an id without '_' is its own segment. */
fun extractVariantId(variantId: String): String = variantId.substringAfterLast('_')
