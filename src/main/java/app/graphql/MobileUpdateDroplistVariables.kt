/*
 * Supplies the droplist update variables straight from the mutation's fields, with no optional
 * keys. valueMap returns the raw userId and meta list. marshaller writes userId as the ID custom
 * scalar and meta as a list with one object per entry, in list order, through
 * DroplistUpdateMarshaller.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.DroplistUpdateMarshaller

class MobileUpdateDroplistVariables(val mutation:MobileUpdateDroplistMutation) : Operation.Variables(){
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("userId",mutation.userId)
            // Stores the DroplistUpdateInput list itself, not its marshallers.
            put("meta",mutation.meta)
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller{
            override fun marshal(writer: InputFieldWriter) {
                writer.writeCustom("userId", CustomScalarType.ID, mutation.userId)
                // An empty meta still writes the meta key, as a list with no items.
                writer.writeList("meta") { listItemWriter: InputFieldWriter.ListItemWriter ->
                    mutation.meta.forEach {meta ->
                        listItemWriter.writeObject(DroplistUpdateMarshaller(meta))
                    }

                }
            }

        }
    }
}
