/*
 * Builds the variables for a collection query from a GetCollectionQuery input. collectionId is
 * always sent, while userId, meta and productsLimit are sent only when their defined flag is set.
 * valueMap() and marshaller() apply the same rules and must be changed together.
 */
package app.graphql3

import app.search.CustomScalarType
import app.search.SearchInputMarshaller
import com.apollographql.apollo.api.Operation as OperationSpec
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.LinkedHashMap

class PointsQueryVariables(val input: GetCollectionQuery) : OperationSpec.Variables() {
    /**
     * A defined field whose value is null is still added, so an explicit null differs from an
     * omitted key; LinkedHashMap keeps the insertion order.
     */
    override fun valueMap() = LinkedHashMap<String, Any?>().apply {
        if (input.userId.defined) {
            put("userId", input.userId.value)
        }
        put("collectionId", input.collectionId)
        if (input.meta.defined) {
            put("meta", input.meta.value)
        }
        if (input.productsLimit.defined) {
            put("productsLimit", input.productsLimit.value)
        }
    }

    override fun marshaller() = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (input.userId.defined) {
                writer.writeCustom("userId", CustomScalarType.ID, input.userId.value)
            }
            writer.writeCustom("collectionId", CustomScalarType.ID, input.collectionId)
            if (input.meta.defined) {
                // When meta is defined but null, a null object is written; otherwise
                // SearchInputMarshaller writes its contents.
                writer.writeObject(
                    "meta",
                    input.meta.value?.let { SearchInputMarshaller(it) }
                )
            }
            if (input.productsLimit.defined) {
                writer.writeInt("productsLimit", input.productsLimit.value)
            }
        }
    }
}
