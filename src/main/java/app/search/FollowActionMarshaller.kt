package app.search

class FollowActionMarshaller (val input: UserFollowInput) : o2.a_2 {
  override fun a(writer: o2.b_2) {
    if(input.action.b) {
      writer.a("action", (input.action.a as FollowAction?)?.rawValue)
    }
    // Unlike action, type and values are always written.
    writer.a("type", input.type.rawValue)
    writer.d("values", StringListWriter2(input))
  }
}
