package app.graphql3

import app.store2.CollectionRecipeFragment
import app.support.Lambda
import en.Function1
import o2.ResponseReader

object ViewerDataReader : Lambda<ResponseReader, CollectionRecipeFragment>(1),
    Function1<ResponseReader, CollectionRecipeFragment> {

  /**
   * Exposes the CollectionRecipeFragment Mapper as a function taking a ResponseReader.
   */
  override fun invoke(reader: ResponseReader): CollectionRecipeFragment = CollectionRecipeFragment.Mapper.map(reader)
}
