package analytics

/** Which storefront deal carousel an event comes from; sent as its lower-case name. */
enum class SaleSource {
    CATEGORY, OFFERS, STORE;

    override fun toString() = name.lowercase()
}
