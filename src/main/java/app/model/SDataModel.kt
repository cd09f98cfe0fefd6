/*
 * Wraps a JSON string together with a mutable integer hash field.
 */
package app.model

data class SDataModel(
    val json: String
) {
    /**
     * Declared in the class body, so the data-class equals, hashCode and copy ignore it; it starts
     * at zero.
     */
    var cachedHash: Int = 0
}
