/*
 * Hands the whole read to StoreDealFragment.Parser.parse and returns the parsed fragment as Any?.
 */
package app.graphql3

import app.store2.StoreDealFragment
import com.apollographql.apollo.api.internal.ResponseReader

class RootReader : Function1<ResponseReader, Any?> {
    override fun invoke(reader: ResponseReader): Any? {
        val fs = StoreDealFragment.fields
        return StoreDealFragment.Parser.parse(reader);
    }
}
