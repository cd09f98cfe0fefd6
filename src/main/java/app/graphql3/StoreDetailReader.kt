/*
 * Builds a GetCollectionQuery.GetCollection in one pass over a response object, reading its twelve
 * fields in order. Nested objects are built by inline lambdas. CollectionRecipe, Deal, Store,
 * SuggestedCategories, Product and Store1 each read their own type name from field 0, then a
 * single fragment through the matching mapper or parser from app.store2. Meta is the deepest path,
 * since it holds a string list, a list of Store wrappers and a SuggestedCategories object.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql3.GetCollectionQuery
import app.store2.CollectionRecipeFragment
import app.store2.ProductDisplayFragment
import app.store2.SearchCategoriesFragment
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreMinimalFragment
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements the function type, so it can be passed wherever a
 * (ResponseReader) -> GetCollection is expected.
 */
object StoreDetailReader : Lambda<GetCollectionQuery.GetCollection>(1), (ResponseReader) -> GetCollectionQuery.GetCollection {
  override fun invoke(reader: ResponseReader): GetCollectionQuery.GetCollection {
    // Arguments follow fields 0 to 11 in order. Fields 0, 1, 2 and 11 are required, the rest may
    // be null, and null elements inside lists 3, 8 and 9 throw. Field 1 must be an ResponseField.CustomTypeField or
    // the cast throws ClassCastException.
    val f = GetCollectionQuery.GetCollection.fields
    // Inside Meta (field 6, itself nullable), only g[0] is required. Lists g[1] and g[2] may be
    // null as a whole but throw on a null element, and g[3] and g[4] may be null. Each nested
    // wrapper asserts both its type name and its fragment. So a Deal item that has a type name but
    // no fragment throws, even though list 3 as a whole may be absent and then yields null.
    return GetCollectionQuery.GetCollection(
        reader.readString(f[0])!!,
        reader.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(f[2]) { GetCollectionQuery.CollectionRecipe(it.readString(GetCollectionQuery.CollectionRecipe.fields[0])!!,
            GetCollectionQuery.CollectionRecipe.Fragments(it.readFragment(GetCollectionQuery.CollectionRecipe.Fragments.fields[0]) { r -> CollectionRecipeFragment.Mapper.map(r) }!!)) }!!,
        reader.readList(f[3]) { l -> l.readObject { GetCollectionQuery.Deal(it.readString(GetCollectionQuery.Deal.fields[0])!!,
            GetCollectionQuery.Deal.Fragments(it.readFragment(GetCollectionQuery.Deal.Fragments.fields[0]) { r -> StoreDealFragment.Parser.parse(r) }!!)) } }?.map { it!! },
        reader.readString(f[4]),
        reader.readString(f[5]),
        reader.readObject(f[6]) { m -> GetCollectionQuery.Meta.fields.let { g -> GetCollectionQuery.Meta(m.readString(g[0])!!, m.readList(g[1]) { it.readString() }?.map { it!! },
            m.readList(g[2]) { l -> l.readObject { GetCollectionQuery.Store(it.readString(GetCollectionQuery.Store.fields[0])!!,
                GetCollectionQuery.Store.Fragments(it.readFragment(GetCollectionQuery.Store.Fragments.fields[0]) { r -> StoreMinimalFragment.StoreMinimalFragmentMapper.parse(r) }!!)) } }?.map { it!! },
            m.readObject(g[3]) { GetCollectionQuery.SuggestedCategories(it.readString(GetCollectionQuery.SuggestedCategories.fields[0])!!,
                GetCollectionQuery.SuggestedCategories.Fragments(it.readFragment(GetCollectionQuery.SuggestedCategories.Fragments.fields[0]) { r -> SearchCategoriesFragment.Mapper.fromResponse(r) }!!)) },
            m.readString(g[4])) } },
        reader.readString(f[7]),
        reader.readList(f[8]) { l -> l.readObject { GetCollectionQuery.Product(it.readString(GetCollectionQuery.Product.fields[0])!!,
            GetCollectionQuery.Product.Fragments(it.readFragment(GetCollectionQuery.Product.Fragments.fields[0]) { r -> ProductDisplayFragment.ProductDisplayFragmentMapper.map(r) }!!)) } }?.map { it!! },
        reader.readList(f[9]) { l -> l.readObject { GetCollectionQuery.Store1(it.readString(GetCollectionQuery.Store1.fields[0])!!,
            GetCollectionQuery.Store1.Fragments(it.readFragment(GetCollectionQuery.Store1.Fragments.fields[0]) { r -> StoreDisplayFragment.StoreDisplayFragmentMapper.read(r) }!!)) } }?.map { it!! },
        reader.readString(f[10]),
        reader.readString(f[11])!!
    )
  }
}
