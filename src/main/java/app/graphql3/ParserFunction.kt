package app.graphql3

import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

class ParserFunction : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        val fields = ProductDisplayFragment.responseFields
        // All field reading is handed to ProductDisplayFragment.realizeProduct; the result is
        // returned untyped.
        return ProductDisplayFragment.realizeProduct(reader = reader);
    }
}
