package app.ui.common2

/**
 * Splits the string at dots, reverses the order of the parts, percent-encodes commas
 * inside each part and joins them with commas. A blank result becomes null.
 */
object DomainListFormatter {
    /**
     * "a.b,c.com" becomes "com,b%2Cc,a". An empty string splits to one blank label and returns
     * null.
     */
    @JvmStatic
    fun formatDomainList(raw: String?): String? {
        if (raw == null) return null

        return raw
            .split(".")                        // split into domain labels
            .reversed()                        // reverse the label order
            .joinToString(",") { label ->
                // percent-encode commas inside individual labels
                label.replace(",", "%2C")
            }
            .takeUnless { it.isBlank() }
    }
}
