package cashback.support

import formatting.toDisplayLabel

/**
 * Joins a set of strings with ", ", or returns null when the set is empty.
 */
internal object CashBackSetFormatter {
    fun joinNames(categories: Set<String>): String? {
        if (categories.isEmpty()) return null
        // Each entry passes through formatListEntry first, in the set's iteration order.
        return categories.joinToString(", ") { it.toDisplayLabel() }
    }
}
