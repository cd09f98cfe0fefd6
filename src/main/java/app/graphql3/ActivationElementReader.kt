package app.graphql3

import collections.GetSimpleCollectionsCollection
import com.apollographql.apollo.api.internal.ResponseReader

class ActivationElementReader : Function1<ResponseReader.ListItemReader, Any?> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any? {
        // A null object stays null; the cast allows it because the target type is nullable.
        return reader.readObject(SimpleCollectionReader()) as GetSimpleCollectionsCollection?
    }
}
