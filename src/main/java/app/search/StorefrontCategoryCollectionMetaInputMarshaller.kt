/*
 * Serializes StorefrontCategoryCollectionMetaInput into GraphQL input fields, writing each one
 * only when its Input is defined, so absent settings are left out.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class StorefrontCategoryCollectionMetaInputMarshaller(val input: StorefrontCategoryCollectionMetaInput) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if(input.onlyValidCategories.defined) {
      writer.writeBoolean("onlyValidCategories", input.onlyValidCategories.value)
    }
    if(input.serviceType.defined) {
      val serviceType = input.serviceType.value
      // serviceType is sent as its rawValue; a defined null value is written as null.
      writer.writeString("serviceType", serviceType?.rawValue)
    }
    if(input.walletEnabledFilter.defined) {
      writer.writeBoolean("walletEnabledFilter", input.walletEnabledFilter.value)
    }
  }
}
