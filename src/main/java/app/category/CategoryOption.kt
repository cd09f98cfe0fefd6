/*
 * Describes one option within a named category, along with the other options it is linked to.
 */
package app.category

data class CategoryOption(
    val name: String,
    val categoryName: String,
    val connectedOptions: MutableList<CategoryOption>
) {
    /**
     * Printing only the connected options' names keeps the output from recursing into each linked
     * option's own connections.
     */
    override fun toString(): String =
        mapOf(
            "name" to name,
            "connectedOptions" to connectedOptions.map { it.name }
        ).toString()
}
