package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object SearchItemReader : Function1<Reader, StoreFragment.PublicCoupon> {
     override fun invoke(reader: Reader): StoreFragment.PublicCoupon {
        // Both reads use !!, so a missing value throws before any StoreFragment.PublicCoupon is built.
        val __typename = reader.readString(StoreFragment.PublicCoupon.RESPONSE_FIELDS[0])!!
        
        val storeDealFragment = reader.readFragment(StoreFragment.PublicCoupon.Fragments.RESPONSE_FIELDS[0],
            DealFragmentMapper)!! as StoreDealFragment
        return StoreFragment.PublicCoupon(__typename, StoreFragment.PublicCoupon.Fragments(storeDealFragment))
        }
}
