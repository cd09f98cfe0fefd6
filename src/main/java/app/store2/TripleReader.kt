/*
 * Builds a StoreTagFragment from three required strings, read with its first three field
 * descriptors in constructor order; any null throws NullPointerException.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object TripleReader : (ResponseReader) -> StoreTagFragment {

  override operator fun invoke(reader: ResponseReader): StoreTagFragment {
      val f0 = reader.readString(StoreTagFragment.FIELDS[0])!!
      val f1 = reader.readString(StoreTagFragment.FIELDS[1])!!
      val f2 = reader.readString(StoreTagFragment.FIELDS[2])!!
      return StoreTagFragment(f0,f1,f2)
  }
}
