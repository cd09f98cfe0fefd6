package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object SearchItemReader : Function1<Reader, StoreFragment2.PublicCoupon> {
     override fun invoke(reader: Reader): StoreFragment2.PublicCoupon {
        // Both reads use !!, so a missing value throws before any StoreFragment2.PublicCoupon is built.
        val __typename = reader.readString(StoreFragment2.PublicCoupon.RESPONSE_FIELDS[0])!!
        
        val storeDealFragment = reader.readFragment(StoreFragment2.PublicCoupon.Fragments.RESPONSE_FIELDS[0],
            DealFragmentMapper)!! as StoreDealFragment
        return StoreFragment2.PublicCoupon(__typename, StoreFragment2.PublicCoupon.Fragments(storeDealFragment))
        }
}
