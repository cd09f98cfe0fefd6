package app.filtering

/**
 * The labels of the selected sizes that sit under a size menu path, joined with ", ", or null when
 * none does. Selected sizes are stored as comma-joined paths: with "Women,Tops,S" and
 * "Women,Tops,M" selected, the prefix "Women,Tops" gives "S, M".
 */
fun selectedSizeLabels(prefix: String, selected: Set<String>): String? =
    selected.filter { it.startsWith("$prefix,") }
        .map { it.substringAfterLast(',') }
        .distinct()
        .joinToString(", ")
        .ifEmpty { null }
