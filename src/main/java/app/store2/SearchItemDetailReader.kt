package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object SearchItemDetailReader : Function1<Reader, StoreFragment.Tag> {
     override fun invoke(reader: Reader): StoreFragment.Tag {
        val __typename = reader.readString(StoreFragment.Tag.RESPONSE_FIELDS[0])!!
        
        // The fragment is asserted non-null, so a missing StoreTagFragment throws instead of
        // building a StoreFragment.Tag.
        val storeTagFragment = reader.readFragment(StoreFragment.Tag.Fragments.RESPONSE_FIELDS[0],
            TripleReader)!! as StoreTagFragment
        return StoreFragment.Tag(__typename, StoreFragment.Tag.Fragments(storeTagFragment))
        }
}
