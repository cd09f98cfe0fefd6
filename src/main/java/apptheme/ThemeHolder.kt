package apptheme

/** The theme chosen for the in-app browser, read once from preferences (0 = not read yet). */
class ThemeHolder {
    companion object {
        var instance: ThemeHolder? = null
        var theme: Int = 0
    }
}
