package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

/**
 * Variables for an email login, with audience taken from the mutation's host. valueMap() and marshaller() must
 * write the same three keys, and the LinkedHashMap keeps them in that order.
 */
class RegisterInput(val registerInput: LogUserInEmailMutation) : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["audience"] = registerInput.host
        map["email"] = registerInput.email
        map["password"] = registerInput.password
        return map
    }

    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter ) {
                writer.writeString("audience", registerInput.host)
                writer.writeString("email", registerInput.email)
                writer.writeString("password", registerInput.password)
            }
        }
    }
}
