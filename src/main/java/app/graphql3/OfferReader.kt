/*
 * Wraps StoreSearchMetaFragmentParser.parse as a one-argument function; StoreDisplayReader passes
 * it to readFragment for the meta fragment.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.StoreSearchMetaFragment
import kotlin.jvm.internal.Lambda

object OfferReader : Lambda<StoreSearchMetaFragment>(1), (ResponseReader) -> StoreSearchMetaFragment {
  override fun invoke(reader: ResponseReader): StoreSearchMetaFragment {
    return StoreSearchMetaFragment.StoreSearchMetaFragmentParser.parse(reader)
  }
}
