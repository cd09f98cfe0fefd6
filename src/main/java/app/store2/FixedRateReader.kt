/*
 * Reads a ProductDisplayFragment.CurrentMax from its response fields.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

class FixedRateReader : Function1<ResponseReader, ProductDisplayFragment.CurrentMax> {
    override fun invoke(reader: ResponseReader): ProductDisplayFragment.CurrentMax {
        val responseFields = ProductDisplayFragment.CurrentMax.RESPONSE_FIELDS
        val __typename = reader.readString(responseFields[0])!!
        // The required second field becomes CurrentMax.price; a null value throws
        // NullPointerException, as a null __typename does on the line before.
        val percent = reader.readDouble(responseFields[1])!!.toDouble()
        return ProductDisplayFragment.CurrentMax(__typename = __typename, price = percent)
    }

    companion object {
        val instance = FixedRateReader()
    }
}
