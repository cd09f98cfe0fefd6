/*
 * Reads one list item of a GraphQL response into a Q.GetInternationalCollection, taking its twelve
 * values by position from Q.GetInternationalCollection.fields. Nested recipe, deal, meta and store
 * objects are built inline. Their fragments are parsed by CollectionRecipeFragment.Mapper,
 * StoreDealFragment.Parser and StoreDisplayFragment.StoreDisplayFragmentMapper. Any value forced
 * with !! throws NullPointerException when the response holds null.
 */
package app.graphql3

import app.graphql3.InternationalCollectionsQuery as Q
import app.search.ContentType
import app.store2.CollectionRecipeFragment
import app.store2.StoreDealFragment
import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Implements Function1 on ListItemReader, so an instance can be passed wherever a list element
 * reader lambda is expected.
 */
class ActivationElementReader : Function1<ResponseReader.ListItemReader, Q.GetInternationalCollection> {
    override fun invoke(reader: ResponseReader.ListItemReader): Q.GetInternationalCollection = reader.readObject { r ->
        val f = Q.GetInternationalCollection.fields
        // Field positions f[0] through f[11] must stay in the constructor's parameter order. The
        // lists at f[3] and f[9] may be absent, but the list at f[6] may not, and no list may hold
        // null elements. The f[7] value is matched to ContentType by exact rawValue: an unmatched
        // string gives UNKNOWN__, while null stays null.
        Q.GetInternationalCollection(r.readString(f[0])!!, r.readCustomType<String>(f[1] as ResponseField.CustomTypeField)!!,
            r.readObject(f[2]) { Q.CollectionRecipe(it.readString(Q.CollectionRecipe.fields[0])!!,
                Q.CollectionRecipe.Fragments(it.readFragment(Q.CollectionRecipe.Fragments.fields[0]) { c -> CollectionRecipeFragment.Mapper.map(c) }!!)) }!!,
            r.readList(f[3]) { l -> l.readObject { Q.Deal(it.readString(Q.Deal.fields[0])!!,
                Q.Deal.Fragments(it.readFragment(Q.Deal.Fragments.fields[0]) { d -> StoreDealFragment.Parser.parse(d) }!!)) } }?.map { it!! },
            r.readString(f[4]), r.readString(f[5]),
            r.readList(f[6]) { l -> l.readObject { Q.ObjectMeta(it.readString(Q.ObjectMeta.fields[0])!!, it.readString(Q.ObjectMeta.fields[1])!!, it.readString(Q.ObjectMeta.fields[2])) } }!!.map { it!! },
            r.readString(f[7])?.let { t -> ContentType.values().firstOrNull { it.rawValue == t } ?: ContentType.UNKNOWN__ },
            r.readString(f[8]),
            r.readList(f[9]) { l -> l.readObject { Q.Store2(it.readString(Q.Store2.fields[0])!!,
                Q.Store2.Fragments(it.readFragment(Q.Store2.Fragments.fields[0]) { d -> StoreDisplayFragment.StoreDisplayFragmentMapper.read(d) }!!)) } }?.map { it!! },
            r.readString(f[10]), r.readString(f[11])!!)
    }
}
