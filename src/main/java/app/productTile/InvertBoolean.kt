/*
 * Negates a Boolean and can be passed as a function object to LiveData map calls.
 */
package app.productTile

object InvertBoolean : (Boolean) -> Boolean {
    override fun invoke(absoluteValue: Boolean): Boolean {
        return !absoluteValue
    }
}
