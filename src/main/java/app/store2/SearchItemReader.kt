package app.store2

import com.apollographql.apollo.api.internal.ResponseReader as Reader

object SearchItemReader : Function1<Reader, PublicCoupon> {
     override fun invoke(reader: Reader): PublicCoupon {
        // Both reads use !!, so a missing value throws before any PublicCoupon is built.
        val __typename = reader.c(PublicCoupon.RESPONSE_FIELDS[0])!!
        
        val storeDealFragment = reader.d(PublicCouponFragments.RESPONSE_FIELDS[0],
            DealFragmentMapper)!! as StoreDealFragment
        return PublicCoupon(__typename, PublicCouponFragments(storeDealFragment))
        }
}
