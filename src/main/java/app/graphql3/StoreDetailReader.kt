package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import app.graphql3.GetCollectionQuery as StoreSource
import app.store2.CollectionRecipeFragment
import app.store2.ProductDisplayFragment
import app.store2.SearchCategoriesFragment
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import app.store2.StoreMinimalFragment
import kotlin.jvm.internal.Lambda

object StoreDetailReader : Lambda<StoreSource.GetCollection>(1), (ResponseReader) -> StoreSource.GetCollection {
  override fun invoke(reader: ResponseReader): StoreSource.GetCollection {
    // Arguments follow fields 0 to 11 in order. Fields 0, 1, 2 and 11 are required, the rest may
    // be null, and null elements inside lists 3, 8 and 9 throw. Field 1 must be an ResponseField.CustomTypeField or
    // the cast throws ClassCastException.
    val f = StoreSource.GetCollection.fields
    return StoreSource.GetCollection(
        reader.readString(f[0])!!,
        reader.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(f[2]) { StoreSource.CollectionRecipe(it.readString(StoreSource.CollectionRecipe.fields[0])!!,
            StoreSource.CollectionRecipe.Fragments(it.readFragment(StoreSource.CollectionRecipe.Fragments.fields[0]) { r -> CollectionRecipeFragment.Mapper.map(r) }!!)) }!!,
        reader.readList(f[3]) { l -> l.readObject { StoreSource.Deal(it.readString(StoreSource.Deal.fields[0])!!,
            StoreSource.Deal.Fragments(it.readFragment(StoreSource.Deal.Fragments.fields[0]) { r -> StoreDealFragment.Parser.parse(r) }!!)) } }?.map { it!! },
        reader.readString(f[4]),
        reader.readString(f[5]),
        reader.readObject(f[6]) { m -> StoreSource.Meta.fields.let { g -> StoreSource.Meta(m.readString(g[0])!!, m.readList(g[1]) { it.readString() }?.map { it!! },
            m.readList(g[2]) { l -> l.readObject { StoreSource.Store(it.readString(StoreSource.Store.fields[0])!!,
                StoreSource.Store.Fragments(it.readFragment(StoreSource.Store.Fragments.fields[0]) { r -> StoreMinimalFragment.StoreMinimalFragmentMapper.parse(r) }!!)) } }?.map { it!! },
            m.readObject(g[3]) { StoreSource.SuggestedCategories(it.readString(StoreSource.SuggestedCategories.fields[0])!!,
                StoreSource.SuggestedCategories.Fragments(it.readFragment(StoreSource.SuggestedCategories.Fragments.fields[0]) { r -> SearchCategoriesFragment.Mapper.fromResponse(r) }!!)) },
            m.readString(g[4])) } },
        reader.readString(f[7]),
        reader.readList(f[8]) { l -> l.readObject { StoreSource.Product(it.readString(StoreSource.Product.fields[0])!!,
            StoreSource.Product.Fragments(it.readFragment(StoreSource.Product.Fragments.fields[0]) { r -> ProductDisplayFragment.ProductDisplayFragmentMapper.map(r) }!!)) } }?.map { it!! },
        reader.readList(f[9]) { l -> l.readObject { StoreSource.Store1(it.readString(StoreSource.Store1.fields[0])!!,
            StoreSource.Store1.Fragments(it.readFragment(StoreSource.Store1.Fragments.fields[0]) { r -> StoreDisplayFragment.StoreDisplayFragmentMapper.read(r) }!!)) } }?.map { it!! },
        reader.readString(f[10]),
        reader.readString(f[11])!!
    )
  }
}
