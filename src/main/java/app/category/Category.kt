/*
 * Holds a named category and the mutable list of options it offers.
 */
package app.category

data class Category(
    val name: String,
    val options: MutableList<CategoryOption>
)
