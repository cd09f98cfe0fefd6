package app.graphql3

import app.store2.StoreSearchMetaFragment
import kotlin.jvm.internal.Lambda

/**
 * Delegates entirely to the fragment's own parser, so no fields are read here.
 */
object OfferReader : Lambda<StoreSearchMetaFragment>(1), (o2.d_2) -> StoreSearchMetaFragment {
  override fun invoke(reader: o2.d_2): StoreSearchMetaFragment {
    return StoreSearchMetaFragment.StoreSearchMetaFragmentParser.parse(reader)
  }
}
