/*
 * Reads CollectionRecipesQuery.ObjectMeta from three string fields in RESPONSE_FIELDS order. The
 * first two are required and throw NullPointerException when missing. The third may be null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object LinkReader : Lambda<CollectionRecipesQuery.ObjectMeta>(1),
    Function1<ResponseReader, CollectionRecipesQuery.ObjectMeta> {

  override fun invoke(reader: ResponseReader): CollectionRecipesQuery.ObjectMeta {
    val fieldValue = reader.readString(CollectionRecipesQuery.ObjectMeta.RESPONSE_FIELDS[0])!!
    val val2 = reader.readString(CollectionRecipesQuery.ObjectMeta.RESPONSE_FIELDS[1])!!
    val val3 = reader.readString(CollectionRecipesQuery.ObjectMeta.RESPONSE_FIELDS[2])
    return CollectionRecipesQuery.ObjectMeta(fieldValue, val2, val3)
  }
}
