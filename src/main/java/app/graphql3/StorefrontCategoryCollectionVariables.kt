/*
 * Serializes the storefront category collection query's inputs in two forms: as ID and object
 * writes for the request, and as a plain map.
 */
package app.graphql3

import app.search.CustomScalarType
import app.search.StorefrontCategoryCollectionMetaInputMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Variables for StorefrontCategoryCollectionQuery. storeId is always sent, and meta only when
 * query.meta.defined is set.
 */
class StorefrontCategoryCollectionVariables(private val query: StorefrontCategoryCollectionQuery) :
  Operation.Variables() {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("storeId", CustomScalarType.ID, this@StorefrontCategoryCollectionVariables.query.storeId)
      // Meta is only written when its input flag is set.
      if (this@StorefrontCategoryCollectionVariables.query.meta.defined) {
        val metaValue = this@StorefrontCategoryCollectionVariables.query.meta.value
        // If meta is defined but its value is null, writeObject receives null. An undefined meta,
        // by contrast, makes no write call at all.
        writer.writeObject("meta", if (metaValue != null)
            StorefrontCategoryCollectionMetaInputMarshaller(metaValue)
        else null)
      }
    }
  }

  /**
   * Mirrors the marshaller's rules. storeId comes first; meta is present with a possibly null
   * value when defined, and absent when undefined. The map holds the raw meta value, not its
   * marshaller.
   */
  override fun valueMap(): Map<String, Any?> {
    val valueMap = LinkedHashMap<String, Any?>()
    valueMap["storeId"] = this@StorefrontCategoryCollectionVariables.query.storeId
    if (this@StorefrontCategoryCollectionVariables.query.meta.defined) {
      valueMap["meta"] = this@StorefrontCategoryCollectionVariables.query.meta.value
    }
    return valueMap
  }
}
