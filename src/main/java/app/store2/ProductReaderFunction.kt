package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object ProductReaderFunction : (Reader) -> DroplistFragment.Collection2 {
  override fun invoke(localReader: Reader): DroplistFragment.Collection2 {
    val FIELDS = DroplistFragment.Collection2.FIELDS
    val typename = localReader.readString(FIELDS[0])!!
    // The nested fragment object is required: a null result throws at !! before being wrapped in
    // CollectionFragments.
    val fragments = localReader.readObject(
      DroplistFragment.Collection2.CollectionFragments.FIELDS[0]
    ) { r -> DroplistCollectionFragmentReader(r) }!!.let { f ->
      DroplistFragment.Collection2.CollectionFragments(f)
    }

    return DroplistFragment.Collection2(typename, fragments)
  }
}
