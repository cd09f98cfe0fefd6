/*
 * Supplies the PayPal login link query's inputs, writing the same keys in the same order through
 * the marshaller and the value map.
 */
package app.graphql3

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** Variables of UserPayPalLoginLinkQuery; entryPoint and state are sent only when defined. */
class UserPayPalLoginLinkQueryVariables(val query: UserPayPalLoginLinkQuery) : Operation.Variables() {
    override fun marshaller() = InputFieldMarshaller { writer ->
        writer.writeString("country", query.country)
        // An undefined entryPoint is left out entirely rather than written as null, and state at
        // the end follows the same rule.
        if (query.entryPoint.defined) writer.writeString("entryPoint", query.entryPoint.value)
        writer.writeString("locale", query.locale)
        writer.writeString("redirectUri", query.redirectUri)
        if (query.state.defined) writer.writeString("state", query.state.value)
    }

    /**
     * The LinkedHashMap keeps insertion order, which matches the marshaller's write order.
     */
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
        put("country", query.country)
        if (query.entryPoint.defined) put("entryPoint", query.entryPoint.value)
        put("locale", query.locale)
        put("redirectUri", query.redirectUri)
        if (query.state.defined) put("state", query.state.value)
    }
}
