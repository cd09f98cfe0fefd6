package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MobileExtInstalledMarshaller(private val input: MobileExtInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (input.mobileExtInstalled.defined) {
      writer.writeBoolean("mobileExtInstalled", input.mobileExtInstalled.value)
    }
  }
}
