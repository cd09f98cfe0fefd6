/*
 * Serializes a MobileExtInput to its single field, mobileExtInstalled. The field is written only
 * when its Input is defined and is left out of the request otherwise.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MobileExtInstalledMarshaller(private val input: MobileExtInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (input.mobileExtInstalled.defined) {
      writer.writeBoolean("mobileExtInstalled", input.mobileExtInstalled.value)
    }
  }
}
