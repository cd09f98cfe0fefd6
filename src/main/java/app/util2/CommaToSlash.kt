/*
 * Callable as a plain function; replaces every comma with a slash.
 */
package app.util2

object CommaToSlash : (String) -> String {

    override fun invoke(text: String): String {
        return text.replace(",", "/")
    }
}
