/*
 * Supplies the variables of an AddToDroplistMutation: userId and the meta list always, and
 * overwrite only when its Input is defined.
 */
package app.graphql

import app.search.CustomScalarType
import app.search.DroplistUpdateInputMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UserMetaVariables(val input: AddToDroplistMutation) : Operation.Variables() {

    override fun valueMap() : Map<String, Any?> {
        val builder = mutableMapOf<String, Any?>()
        builder["userId"] = input.userId
        builder["meta"] = input.meta
        if (input.overwrite.defined) {
            builder["overwrite"] = input.overwrite.value
        }
        return builder
    }

    override fun marshaller() : InputFieldMarshaller {
        return UserMetaVariablesMarshaller(input)
    }
    
    class UserMetaVariablesMarshaller(val input: AddToDroplistMutation) : InputFieldMarshaller {
        override fun marshal(writer : InputFieldWriter) {
            // userId goes out as the custom ID scalar.
            writer.writeCustom("userId", CustomScalarType.ID, input.userId)
            // Each meta entry becomes one list item, in list order, through
            // DroplistUpdateInputMarshaller; an empty meta gives a list with no items.
            writer.writeList("meta") { listItemWriter ->
                for (value in input.meta) {
                    listItemWriter.writeObject(DroplistUpdateInputMarshaller(value))
                }
            }
            if (input.overwrite.defined) {
                writer.writeBoolean("overwrite", input.overwrite.value)
            }
        }
        
    }
    

}
