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
                m_2.b_2.i("__typename", "__typename", false),
                m_2.b_2.c("maxDiscountPercent", "maxDiscountPercent", true),
                m_2.b_2.c("modeDiscountPercent", "modeDiscountPercent", true),
                m_2.b_2.a("onSale", "onSale", null, true)
            )
    }
}
