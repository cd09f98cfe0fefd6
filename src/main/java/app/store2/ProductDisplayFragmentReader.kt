package app.store2

import kotlin.jvm.functions.Function1

class ProductDisplayFragmentReader : Function1<o2.d_2, ProductDisplayFragment> {
    /**
     * Parsing is done by ProductDisplayFragment.parse; this class only adapts it to Function1.
     */
    override fun invoke(reader: o2.d_2): ProductDisplayFragment {
        val responseFields = ProductDisplayFragment.RESPONSE_FIELDS
        return ProductDisplayFragment.parse(reader)
    }

    companion object {
        val instance = ProductDisplayFragmentReader()
    }
}
