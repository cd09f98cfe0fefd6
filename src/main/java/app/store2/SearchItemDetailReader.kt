package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchItemDetailReader : Function1<ResponseReader, StoreFragment2.Tag> {
     override fun invoke(reader: ResponseReader): StoreFragment2.Tag {
        val __typename = reader.readString(StoreFragment2.Tag.RESPONSE_FIELDS[0])!!
        
        // The fragment is asserted non-null, so a missing StoreTagFragment throws instead of
        // building a StoreFragment2.Tag.
        val storeTagFragment = reader.readFragment(StoreFragment2.Tag.Fragments.RESPONSE_FIELDS[0],
            TripleReader)!! as StoreTagFragment
        return StoreFragment2.Tag(__typename, StoreFragment2.Tag.Fragments(storeTagFragment))
        }
}
