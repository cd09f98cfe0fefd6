package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object SearchItemDetailReader : Function1<Reader, Tag> {
     override fun invoke(reader: Reader): Tag {
        val __typename = reader.c(Tag.RESPONSE_FIELDS[0])!!
        
        // The fragment is asserted non-null, so a missing StoreTagFragment throws instead of
        // building a Tag.
        val storeTagFragment = reader.d(TagFragments.RESPONSE_FIELDS[0],
            TripleReader)!! as StoreTagFragment
        return Tag(__typename, TagFragments(storeTagFragment))
        }
}
