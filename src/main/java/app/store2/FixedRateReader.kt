package app.store2

import kotlin.jvm.functions.Function1

class FixedRateReader : Function1<o2.d_2, ProductDisplayFragment.CurrentMax> {
    override fun invoke(reader: o2.d_2): ProductDisplayFragment.CurrentMax {
        val responseFields = ProductDisplayFragment.CurrentMax.RESPONSE_FIELDS
        val __typename = reader.c(responseFields[0])!!
        // A null value throws NullPointerException through the !!; otherwise it is widened to
        // Double.
        val percent = reader.a(responseFields[1])!!.toDouble()
        return ProductDisplayFragment.CurrentMax(__typename = __typename, percent = percent)
    }

    companion object {
        val instance = FixedRateReader()
    }
}
