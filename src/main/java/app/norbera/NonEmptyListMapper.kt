/*
 * Gives true when the list has at least one element.
 */
package app.norbera

internal object NonEmptyListMapper : (List<*>) -> Boolean {
    override fun invoke(list: List<*>) = list.isNotEmpty()
}
