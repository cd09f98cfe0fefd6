package app.util

/** Droplist cache key of a product id "store_parent_variant": its variants share "store_parent"; null without a variant part. */
fun toKey(productId: String): String? = productId.substringBeforeLast('_', "").ifEmpty { null }
