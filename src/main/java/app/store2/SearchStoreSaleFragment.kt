package app.store2

import com.apollographql.apollo.api.ResponseField as m_2

data class SearchStoreSaleFragment(
    val __typename: String,
    val maxDiscountPercent: Double?,
    val modeDiscountPercent: Double?,
    val onSale: Boolean?
) {
    /**
     * Only __typename is declared non-null here; the other three entries pass true, matching the
     * nullable properties.
     */
    companion object {
        @JvmField
        val fields: Array<m_2> = arrayOf(
                m_2.forString("__typename", "__typename", null, false, null),
                m_2.forDouble("maxDiscountPercent", "maxDiscountPercent", null, true, null),
                m_2.forDouble("modeDiscountPercent", "modeDiscountPercent", null, true, null),
                m_2.forBoolean("onSale", "onSale", null, true, null)
            )
    }
}
