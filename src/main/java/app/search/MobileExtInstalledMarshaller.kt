package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MobileExtInstalledMarshaller(private val input: MobileExtInput) : FieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // This writes false whatever the input holds; the input is never read.
    writer.writeBoolean("mobileExtInstalled", false)
    // Always fails once the flag has been written.
    throw NullPointerException()
  }
}
