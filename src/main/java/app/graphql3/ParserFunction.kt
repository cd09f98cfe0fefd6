package app.graphql3

import app.store2.ProductDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

class ParserFunction : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        val fields = ProductDisplayFragment.RESPONSE_FIELDS
        // All field reading is handed to ProductDisplayFragmentMapper.map; the result is
        // returned untyped.
        return ProductDisplayFragment.ProductDisplayFragmentMapper.map(reader);
    }
}
