package formatting

/** A filter value as shown to the user: underscores as spaces, first letter upper case. */
fun String.toDisplayLabel(): String = replace('_', ' ').replaceFirstChar { it.titlecase() }
