/*
 * Builds one CollectionItem of CollectionsByUserIdQuery from a list entry, handing recipe, product
 * and store fragments to their mappers and the double-gold fragment to doubleGold. Each value is
 * read by a fixed index into a FIELDS array and passed by position, so each FIELDS order and its
 * constructor order must stay in step.
 */
package app.graphql3

import app.store2.CollectionRecipeFragment
import app.store2.DoubleGoldFragment
import app.store2.ProductDisplayFragment
import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql3.CollectionsByUserIdQuery as Q

/** Reads one collection of getCollectionsByUserId, in the order of CollectionItem.FIELDS. */
object CollectionItemListReader : (ResponseReader.ListItemReader) -> Q.CollectionItem {
    override fun invoke(item: ResponseReader.ListItemReader): Q.CollectionItem = item.readObject { r ->
        val f = Q.CollectionItem.FIELDS
        // Reads marked !! are required and throw NullPointerException when the value is absent.
        // f[3], f[4], f[6], f[9] and f[11] may be null. The f[5] list is required, while the f[7]
        // and f[8] lists may be absent. In all three lists every entry must be non-null.
        Q.CollectionItem(r.readString(f[0])!!, r.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!,
            r.readObject(f[2]) { Q.CollectionRecipe(it.readString(Q.CollectionRecipe.FIELDS[0])!!,
                Q.CollectionRecipe.Fragments(it.readFragment(Q.CollectionRecipe.Fragments.FIELDS[0]) { c -> CollectionRecipeFragment.Mapper.map(c) }!!)) }!!,
            r.readString(f[3]), r.readString(f[4]),
            r.readList(f[5]) { l -> l.readObject { Q.ObjectMeta(it.readString(Q.ObjectMeta.FIELDS[0])!!, it.readString(Q.ObjectMeta.FIELDS[1])!!, it.readString(Q.ObjectMeta.FIELDS[2])) } }!!.map { it!! },
            r.readString(f[6]),
            r.readList(f[7]) { l -> l.readObject { Q.Product2(it.readString(Q.Product2.FIELDS[0])!!,
                Q.Product2.Fragments(it.readFragment(Q.Product2.Fragments.FIELDS[0]) { p -> ProductDisplayFragment.ProductDisplayFragmentMapper.map(p) }!!)) } }?.map { it!! },
            r.readList(f[8]) { l -> l.readObject { s -> Q.Store2(s.readString(Q.Store2.FIELDS[0])!!, s.readObject(Q.Store2.FIELDS[1]) { d ->
                Q.DoubleGold(d.readString(Q.DoubleGold.FIELDS[0])!!, Q.DoubleGold.Fragments(d.readFragment(Q.DoubleGold.Fragments.FIELDS[0]) { g -> doubleGold(g) }!!)) }!!,
                Q.Store2.Fragments(s.readFragment(Q.Store2.Fragments.FIELDS[0]) { d -> StoreDisplayFragment.StoreDisplayFragmentMapper.read(d) }!!)) } }?.map { it!! },
            r.readString(f[9]), r.readString(f[10])!!, r.readString(f[11]))
    }

    /**
     * The string and boolean at indices 0 and 1 are required. The two custom-typed values are read
     * as Any and may be null.
     */
    private fun doubleGold(r: ResponseReader) = DoubleGoldFragment.FIELDS.let { f ->
        DoubleGoldFragment(r.readString(f[0])!!, r.readBoolean(f[1])!!, r.readCustomType<Any>(f[2] as ResponseField.CustomTypeField), r.readCustomType<Any>(f[3] as ResponseField.CustomTypeField))
    }
}
