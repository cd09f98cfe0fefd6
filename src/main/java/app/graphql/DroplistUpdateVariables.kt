/*
 * Supplies the variables for a droplist removal from a RemoveDroplistMutation. valueMap returns
 * the raw userId and meta list. marshaller writes userId as the ID custom scalar and meta as a
 * list of objects, each through DroplistRemoveInputSerializer. Both keys are always present.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

import app.search.CustomScalarType
import app.search.DroplistRemoveInputSerializer

class DroplistUpdateVariables(val input: RemoveDroplistMutation) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("userId", input.userId)
            put("meta",input.meta)
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeCustom("userId", CustomScalarType.ID, input.userId)
                // Each meta entry becomes one list item, in the same order as input.meta.
                writer.writeList("meta") { listItemWriter: InputFieldWriter.ListItemWriter ->
                    input.meta.forEach {meta ->
                        listItemWriter.writeObject(DroplistRemoveInputSerializer(meta))
                    }
                }
            }
        }
    }

}
