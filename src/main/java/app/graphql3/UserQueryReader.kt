/*
 * Reads one store entry of StoreDirectoryQuery. The item's object supplies the typename and,
 * through searchStore, the SearchStoreFragment held by the Fragments wrapper.
 */
package app.graphql3

import app.store2.GroupMapper
import app.store2.RecipeItemMapper
import app.store2.SearchStoreFragment
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one store of the store directory: its __typename and its searchStoreFragment. */
object UserQueryReader : (ResponseReader.ListItemReader) -> StoreDirectoryQuery.Store2 {
  override fun invoke(item: ResponseReader.ListItemReader): StoreDirectoryQuery.Store2 = item.readObject { reader ->
    StoreDirectoryQuery.Store2(reader.readString(StoreDirectoryQuery.Store2.FIELDS[0])!!,
        StoreDirectoryQuery.Store2.Fragments(reader.readFragment(StoreDirectoryQuery.Store2.Fragments.FIELDS[0], ::searchStore)!!))
  }

  /**
   * Reads the twelve responseFields by index into the fragment's constructor positions. Indexes 0,
   * 4, 6 and 11 are asserted non-null and the rest may be null. Indexes 3 and 9 are nested objects
   * read by RecipeItemMapper and GroupMapper.
   */
  private fun searchStore(reader: ResponseReader): SearchStoreFragment = SearchStoreFragment.responseFields.let { f ->
    SearchStoreFragment(reader.readString(f[0])!!, reader.readDouble(f[1]), reader.readString(f[2]), reader.readObject(f[3], RecipeItemMapper),
        reader.readString(f[4])!!, reader.readString(f[5]), reader.readString(f[6])!!, reader.readInt(f[7]), reader.readInt(f[8]),
        reader.readObject(f[9], GroupMapper), reader.readString(f[10]), reader.readCustomType<String>(f[11] as com.apollographql.apollo.api.ResponseField.CustomTypeField)!!)
  }
}
