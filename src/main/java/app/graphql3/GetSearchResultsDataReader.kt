/*
 * Builds GetSearchResultsData of SearchResultsQuery by walking its eight top-level fields in
 * order, among them aggregations, query meta, related stores, the product block and the store.
 * Query meta goes through readResponseMeta, which reads thirteen fields and calls readSizes for
 * each size menu. Every value is passed by position, so each FIELDS array and its constructor must
 * keep the same order.
 */
package app.graphql3

import app.store2.ProductDisplayFragment
import app.store2.SearchProductCategoriesFragment
import app.store2.SearchProductMetaFragment
import app.store2.SearchProductResponseMetaFragment
import app.store2.SearchProductSizesFragment
import app.store2.SearchProductSizesFragmentReader
import app.store2.SearchProductSizesMapper
import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads `getSearchResultsData` of [SearchResultsQuery], each field by its index in the FIELDS of its
 * class; fragments go through the fragments' own readers.
 */
object GetSearchResultsDataReader : (ResponseReader) -> SearchResultsQuery.GetSearchResultsData {
    /**
     * fields[0], the custom-typed fields[2] and fields[4] are required and throw
     * NullPointerException when missing. The nested objects may be null. The related-store list is
     * passed through with any null entries kept, unlike the product list, whose entries must be
     * non-null.
     */
    override fun invoke(reader: ResponseReader): SearchResultsQuery.GetSearchResultsData {
        val fields = SearchResultsQuery.GetSearchResultsData.FIELDS
        return SearchResultsQuery.GetSearchResultsData(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1]) { r ->
                val f = SearchResultsQuery.Aggregations.FIELDS
                // The f[1] string list keeps any null entries. Categories may be absent, but when
                // present its fragment is required.
                SearchResultsQuery.Aggregations(
                    r.readString(f[0])!!,
                    r.readList(f[1]) { it.readString() },
                    r.readObject(f[2]) { c ->
                        SearchResultsQuery.Categories(
                            c.readString(SearchResultsQuery.Categories.FIELDS[0])!!,
                            SearchResultsQuery.Categories.Fragments(
                                c.readFragment(SearchResultsQuery.Categories.Fragments.FIELDS[0]) { SearchProductCategoriesFragment.Mapper.fromResponse(it) }!!
                            )
                        )
                    }
                )
            },
            reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
            reader.readObject(fields[3]) { q ->
                SearchResultsQuery.QueryMeta(
                    q.readString(SearchResultsQuery.QueryMeta.FIELDS[0])!!,
                    SearchResultsQuery.QueryMeta.Fragments(
                        q.readFragment(SearchResultsQuery.QueryMeta.Fragments.FIELDS[0]) { readResponseMeta(it) }!!
                    )
                )
            },
            reader.readString(fields[4])!!,
            reader.readList(fields[5]) { item ->
                item.readObject { s ->
                    SearchResultsQuery.RelatedStore(
                        s.readString(SearchResultsQuery.RelatedStore.FIELDS[0])!!,
                        SearchResultsQuery.RelatedStore.Fragments(s.readFragment(SearchResultsQuery.RelatedStore.Fragments.FIELDS[0]) { StoreDisplayFragment.StoreDisplayFragmentMapper.read(it) }!!)
                    )
                }
            },
            reader.readObject(fields[6]) { p ->
                val f = SearchResultsQuery.SearchProduct.FIELDS
                // meta may be null. The products list may be absent, but each entry it holds must
                // be non-null.
                SearchResultsQuery.SearchProduct(
                    p.readString(f[0])!!,
                    p.readObject(f[1]) { m ->
                        SearchResultsQuery.Meta(
                            m.readString(SearchResultsQuery.Meta.FIELDS[0])!!,
                            SearchResultsQuery.Meta.Fragments(
                                m.readFragment(SearchResultsQuery.Meta.Fragments.FIELDS[0]) { SearchProductMetaFragment.Mapper.map(it) }!!
                            )
                        )
                    },
                    p.readList(f[2]) { item ->
                        item.readObject { pr ->
                            SearchResultsQuery.Product(
                                pr.readString(SearchResultsQuery.Product.FIELDS[0])!!,
                                SearchResultsQuery.Product.Fragments(
                                    pr.readFragment(SearchResultsQuery.Product.Fragments.FIELDS[0]) { ProductDisplayFragment.ProductDisplayFragmentMapper.map(it) }!!
                                )
                            )
                        }
                    }?.map { it!! }
                )
            },
            reader.readObject(fields[7]) { s ->
                SearchResultsQuery.Store(
                    s.readString(SearchResultsQuery.Store.FIELDS[0])!!,
                    SearchResultsQuery.Store.Fragments(s.readFragment(SearchResultsQuery.Store.Fragments.FIELDS[0]) { StoreDisplayFragment.StoreDisplayFragmentMapper.read(it) }!!)
                )
            }
        )
    }

    /**
     * Reads the response-meta fragment field by field, and only f[0] is required. The string lists
     * at f[1], f[2] and f[6], the size menus and the stores may each be absent, but when present
     * no entry may be null. Store fragments are read by passing SearchProductSizesMapper directly
     * as the mapper, while size-menu fragments go through readSizes.
     */
    private fun readResponseMeta(r: ResponseReader): SearchProductResponseMetaFragment {
        val f = SearchProductResponseMetaFragment.FIELDS
        return SearchProductResponseMetaFragment(
            r.readString(f[0])!!,
            r.readList(f[1]) { it.readString() }?.map { it!! },
            r.readList(f[2]) { it.readString() }?.map { it!! },
            r.readString(f[3]),
            r.readInt(f[4]),
            r.readString(f[5]),
            r.readList(f[6]) { it.readString() }?.map { it!! },
            r.readString(f[7]),
            r.readList(f[8]) { item ->
                item.readObject { m ->
                    SearchProductResponseMetaFragment.SizeMenu(
                        m.readString(SearchProductResponseMetaFragment.SizeMenu.FIELDS[0])!!,
                        SearchProductResponseMetaFragment.SizeMenu.Fragments(
                            m.readFragment(SearchProductResponseMetaFragment.SizeMenu.Fragments.FIELDS[0]) { readSizes(it) }!!
                        )
                    )
                }
            }?.map { it!! },
            r.readString(f[9]),
            r.readList(f[10]) { item ->
                item.readObject { s ->
                    SearchProductResponseMetaFragment.Store(
                        s.readString(SearchProductResponseMetaFragment.Store.FIELDS[0])!!,
                        SearchProductResponseMetaFragment.Store.Fragments(
                            s.readFragment(SearchProductResponseMetaFragment.Store.Fragments.FIELDS[0], SearchProductSizesMapper)!!
                        )
                    )
                }
            }?.map { it!! },
            r.readObject(f[11]) { c ->
                SearchProductResponseMetaFragment.SuggestedCategories(
                    c.readString(SearchProductResponseMetaFragment.SuggestedCategories.FIELDS[0])!!,
                    SearchProductResponseMetaFragment.SuggestedCategories.Fragments(
                        c.readFragment(SearchProductResponseMetaFragment.SuggestedCategories.Fragments.FIELDS[0]) { SearchProductCategoriesFragment.Mapper.fromResponse(it) }!!
                    )
                )
            },
            r.readString(f[12])
        )
    }

    /**
     * f[0] and f[2] are required strings. The f[1] list keeps null entries, and each present one
     * is read by SearchProductSizesFragmentReader.
     */
    private fun readSizes(r: ResponseReader): SearchProductSizesFragment {
        val f = SearchProductSizesFragment.FIELDS
        return SearchProductSizesFragment(
            r.readString(f[0])!!,
            r.readList(f[1]) { it.readObject(SearchProductSizesFragmentReader) },
            r.readString(f[2])!!
        )
    }
}
