/*
 * Lists the store directory categories, each with a string value; fromValue maps a string back to
 * its category.
 */
package app.ralmeto

enum class StoreDirectoryCategory(val value: String) {

    GOLD("gold"),
    SALES("sales"),
    HCSR("hcsr"),
    TRENDING("trending"),
    STORES_FOLLOWED("stores_followed");

    companion object {
        /**
         * Exact, case-sensitive match, so "Gold" returns null, as does any unknown value.
         */
        fun fromValue(value: String): StoreDirectoryCategory? {
            StoreDirectoryCategory.values().forEach {
                if (value == it.value) {
                    return it
                }
            }
            return null
        }
    }
}
