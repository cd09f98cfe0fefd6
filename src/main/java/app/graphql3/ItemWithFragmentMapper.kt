/*
 * Reads a GetCollectionQuery.SuggestedCategories2 by taking __typename first, then the
 * SearchCategoriesFragment through SearchCategoriesFragmentMapper, and wraps the fragment in
 * SuggestedCategoriesFragments. Both values are required, and a null for either throws
 * NullPointerException at its !! assertion.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.SearchCategoriesFragment

object ItemWithFragmentMapper : Function1<ResponseReader, GetCollectionQuery.SuggestedCategories2> {
  override fun invoke(reader: ResponseReader): GetCollectionQuery.SuggestedCategories2 {
    val __typename = reader.readString(GetCollectionQuery.SuggestedCategories2.RESPONSE_FIELDS[0])
    // The fragment field is looked up in the nested fragments class's own RESPONSE_FIELDS, not in
    // the outer array.
    val searchCategoriesFragment = reader.readFragment<SearchCategoriesFragment>(
        GetCollectionQuery.SuggestedCategories2.SuggestedCategoriesFragments.RESPONSE_FIELDS[0],
        SearchCategoriesFragmentMapper)
    val fragments = GetCollectionQuery.SuggestedCategories2.SuggestedCategoriesFragments(
      searchCategoriesFragment = searchCategoriesFragment!!
    )
    return GetCollectionQuery.SuggestedCategories2(
      __typename = __typename!!,
      fragments = fragments
    )
  }
}
