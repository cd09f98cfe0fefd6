/*
 * Builds a DroplistFragment.Collection from a response. It reads the __typename string, then reads
 * the fragment field through DroplistCollectionFragmentReader and wraps that result in
 * Collection.Fragments.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object ProductReaderFunction : (ResponseReader) -> DroplistFragment.Collection {
  override fun invoke(localReader: ResponseReader): DroplistFragment.Collection {
    val FIELDS = DroplistFragment.Collection.FIELDS
    // The !! here and after readFragment makes a missing typename or fragment throw
    // NullPointerException instead of yielding a partial Collection.
    val typename = localReader.readString(FIELDS[0])!!
    val fragments = localReader.readFragment(
      DroplistFragment.Collection.Fragments.FIELDS[0]
    ) { r -> DroplistCollectionFragmentReader(r) }!!.let { f ->
      DroplistFragment.Collection.Fragments(f)
    }

    return DroplistFragment.Collection(typename, fragments)
  }
}
