/*
 * Writes a UserFollowInput into a GraphQL input writer: the action key only when it is defined,
 * the type and values keys on every call.
 */
package app.search

class FollowActionMarshaller (val input: UserFollowInput) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
  override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
    if(input.action.defined) {
      writer.writeString("action", (input.action.value as FollowAction?)?.rawValue)
    }
    writer.writeString("type", input.type.rawValue)
    writer.writeList("values", StringListWriter2(input))
  }
}
