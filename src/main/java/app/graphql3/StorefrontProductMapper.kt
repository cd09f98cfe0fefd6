/*
 * Reads a SearchProductResponseMetaFragment field by field, using indices 0 to 12 of its FIELDS
 * array in order. The string lists, recent sales and related items are read with item readers, and
 * the size menu is read with SizeMenuMapper. Only __typename is required; every other field is
 * passed through as nullable.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.fragments.AvailableSizeRangeItemReader
import app.fragments.AvailableSizesItemReader
import app.fragments.MixedGendersItemReader
import app.fragments.RecentSaleItemReader
import app.fragments.RelatedItemReader
import app.store2.SearchProductResponseMetaFragment
import app.fragments.SizeMenuMapper

object StorefrontProductMapper : Function1<ResponseReader, SearchProductResponseMetaFragment> {
  override fun invoke(reader: ResponseReader): SearchProductResponseMetaFragment {
    val __typename = reader.readString(SearchProductResponseMetaFragment.FIELDS[0])
    // For a list that is present, map { it!! } rejects null elements, while a missing list stays
    // null. For example, ["S", null] throws NullPointerException, but an absent field gives null.
    val availableSizeRange = reader.readList<String>(SearchProductResponseMetaFragment.FIELDS[1],
        AvailableSizeRangeItemReader)?.map { it!! }
    val availableSizes =
            reader.readList<String>(SearchProductResponseMetaFragment.FIELDS[2],
                AvailableSizesItemReader)?.map { it!! }
    val category = reader.readString(SearchProductResponseMetaFragment.FIELDS[3])
    val imageCoverage = reader.readInt(SearchProductResponseMetaFragment.FIELDS[4])
    val lang = reader.readString(SearchProductResponseMetaFragment.FIELDS[5])
    val mixedGenders =
            reader.readList<String>(SearchProductResponseMetaFragment.FIELDS[6],
                MixedGendersItemReader)?.map { it!! }
    val productType = reader.readString(SearchProductResponseMetaFragment.FIELDS[7])
    // recentSales is not passed through map { it!! }, so any null elements inside it are kept.
    val recentSales = reader.readList(SearchProductResponseMetaFragment.FIELDS[8], RecentSaleItemReader)
    val segment = reader.readString(SearchProductResponseMetaFragment.FIELDS[9])
    // Related items get the same non-null element check as the string lists.
    val relatedItems = reader.readList<SearchProductResponseMetaFragment.Related>(
        SearchProductResponseMetaFragment.FIELDS[10], RelatedItemReader)?.map { it!! }
    val sizeMenu = reader.readObject<SearchProductResponseMetaFragment.SizeMenu>(SearchProductResponseMetaFragment.FIELDS[11],
        SizeMenuMapper)
    val soldBy = reader.readString(SearchProductResponseMetaFragment.FIELDS[12])
    return SearchProductResponseMetaFragment(
      __typename = __typename!!,
      availableSizeRange = availableSizeRange,
      availableSizes = availableSizes,
      category = category,
      imageCoverage = imageCoverage,
      lang = lang,
      mixedGenders = mixedGenders,
      productType = productType,
      recentSales = recentSales,
      segment = segment,
      relatedItems = relatedItems,
      sizeMenu = sizeMenu,
      soldBy = soldBy
    )
  }
}
