/*
 * Turns a StoreSearchQuery into Apollo operation variables in two forms, a plain map and a
 * streaming marshaller. Both forms check each Input's defined flag, so a field left undefined is
 * omitted, while a defined field holding null is still passed on as null. meta goes through
 * CheckoutStoresMarshaller, and checkoutStates go out as their raw strings.
 */
package app.graphql3

import app.search.CheckoutStoresMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CheckoutQueryVariables(val input: StoreSearchQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
    if (input.query.defined) {
      map["query"] = input.query.value
    }
    if (input.meta.defined) {
      map["meta"] = input.meta.value
    }
    if (input.checkoutStates.defined) {
      map["checkoutStates"] = input.checkoutStates.value
    }
  }

  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    if (input.query.defined) {
      it.writeString("query", input.query.value)
    }
    if (input.meta.defined) {
      it.writeObject("meta", input.meta.value?.let { inputValue ->
        CheckoutStoresMarshaller(inputValue)
      })
    }
    if (input.checkoutStates.defined) {
      // Each state is written by its rawValue, in list order, so the server sees the enum's wire
      // string.
      it.writeList("checkoutStates", input.checkoutStates.value?.let { states ->
        InputFieldWriter.ListWriter { listItemWriter ->
          states.forEach { state -> listItemWriter.writeString(state.rawValue) }
        }
      })
    }
  }
}
