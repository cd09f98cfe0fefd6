package app.graphql3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object ThumbnailReader : Lambda<CollectionRecipesByUserIdQuery.Collection2>(1),
    Function1<ResponseReader.ListItemReader, CollectionRecipesByUserIdQuery.Collection2> {

  /**
   * List-element adapter that reads one element as an object with DorbeToReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): CollectionRecipesByUserIdQuery.Collection2 {
    return reader.readObject(DorbeToReader)
  }
}
