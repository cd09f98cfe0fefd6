/*
 * Builds a StoreFragment2.PublicCoupon by reading __typename and then a StoreDealFragment through
 * DealFragmentMapper, and wraps that fragment in PublicCoupon.Fragments.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object SearchItemReader : Function1<ResponseReader, StoreFragment2.PublicCoupon> {
     override fun invoke(reader: ResponseReader): StoreFragment2.PublicCoupon {
        // Both reads use !!, so a missing value throws before any StoreFragment2.PublicCoupon is built.
        val __typename = reader.readString(StoreFragment2.PublicCoupon.RESPONSE_FIELDS[0])!!
        
        // The fragment's descriptor comes from Fragments.RESPONSE_FIELDS, not from the outer
        // RESPONSE_FIELDS array.
        val storeDealFragment = reader.readFragment(StoreFragment2.PublicCoupon.Fragments.RESPONSE_FIELDS[0],
            DealFragmentMapper)!! as StoreDealFragment
        return StoreFragment2.PublicCoupon(__typename, StoreFragment2.PublicCoupon.Fragments(storeDealFragment))
        }
}
