/*
 * Holds a store's sale summary together with the ResponseField descriptors a reader uses to fill
 * it. Only __typename is non-null, which matches the optional flag of false on its descriptor and
 * true on the others.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class SearchStoreSaleFragment(
    val __typename: String,
    val maxDiscountPercent: Double?,
    val modeDiscountPercent: Double?,
    val onSale: Boolean?
) {
    companion object {
        @JvmField
        val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("maxDiscountPercent", "maxDiscountPercent", null, true, null),
                ResponseField.forDouble("modeDiscountPercent", "modeDiscountPercent", null, true, null),
                ResponseField.forBoolean("onSale", "onSale", null, true, null)
            )
    }
}
