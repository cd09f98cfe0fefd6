package app.theme

/** Picks a theme attribute: the app's own, or the payments-legal variant when the browser runs for the PayPal host. */
class ThemeAttrResolver(private val paypalLegal: Boolean = false) {
    fun resolve(attr: Int, paypalLegalAttr: Int): Int = if (paypalLegal) paypalLegalAttr else attr
    fun select(attr: Int, paypalLegalAttr: Int): Int = resolve(attr, paypalLegalAttr)
}
