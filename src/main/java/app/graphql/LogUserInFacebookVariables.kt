/*
 * Supplies a LogUserInFacebookMutation's variables in two forms: a plain map, and a marshaller
 * that writes them to an InputFieldWriter. Both read the operation's fields at call time and use
 * the same keys.
 */
package app.graphql

import app.search.CustomScalarType
import app.search.PostRegistrationOptionsMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class LogUserInFacebookVariables(val operation: LogUserInFacebookMutation) : Operation.Variables() {

    override fun valueMap() : Map<String, Any?> {
        val builder = mutableMapOf<String, Any?>()
        builder["audience"] = operation.host
        builder["facebookToken"] = operation.facebookToken
        // An undefined Input leaves the key out entirely, while a defined one puts in its value,
        // even a null one.
        if (operation.postRegistrationOptions.defined) {
            builder["postRegistrationOptions"] = operation.postRegistrationOptions.value
        }
        if (operation.userId.defined) {
            builder["userId"] = operation.userId.value
        }
        return builder
    }

    override fun marshaller() : InputFieldMarshaller {
        return LogUserInFacebookVariablesMarshaller(operation)
    }
    
    class LogUserInFacebookVariablesMarshaller(val input: LogUserInFacebookMutation) : InputFieldMarshaller {
        override fun marshal(writer : InputFieldWriter) {
            writer.writeString("audience", input.host)
            writer.writeString("facebookToken", input.facebookToken)
            if (input.postRegistrationOptions.defined) {
                // For a defined null, the safe call skips building a marshaller and passes null.
                writer.writeObject("postRegistrationOptions", input.postRegistrationOptions.value?.let { PostRegistrationOptionsMarshaller(it) })
            }
            if (input.userId.defined) {
                // Written as the custom ID scalar, so the writer's scalar adapters do the
                // conversion.
                writer.writeCustom("userId", CustomScalarType.ID, input.userId.value)
            }
        }
        
    }
    

}
