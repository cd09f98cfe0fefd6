package app.store2

data class StoresCashbackOfferResponseFragment(
    val __typename: String = "StoresCashbackOfferResponse",
    val active: Boolean,
    val fixedRatePercent: Double?,
    val isFlatFee: Boolean,
    val maxFlatFee: Int,
    val maxPercent: Double,
    val minFlatFee: Int,
    val minPercent: Double
) {
    companion object {
        /**
         * Only fixedRatePercent is marked nullable (true), matching its Double? property;
         * __typename defaults to the type name, so constructors may omit it.
         */
        val RESPONSE_FIELDS: Array<n2.m_2> = arrayOf(
            n2.m_2.b_2.i("__typename", "__typename", false),
            n2.m_2.b_2.a("active", "active", null, false),
            n2.m_2.b_2.c("fixedRatePercent", "fixedRatePercent", true),
            n2.m_2.b_2.a("isFlatFee", "isFlatFee", null, false),
            n2.m_2.b_2.f("maxFlatFee", "maxFlatFee", null, false),
            n2.m_2.b_2.c("maxPercent", "maxPercent", false),
            n2.m_2.b_2.f("minFlatFee", "minFlatFee", null, false),
            n2.m_2.b_2.c("minPercent", "minPercent", false)
        )
    }
}
