package app.graphql3

import app.store2.DorbeToCouponSuccess

object DealMapper : Function1<o2.d_2, DorbeToCouponSuccess?> {
    override fun invoke(reader: o2.d_2): DorbeToCouponSuccess? {
        // This returns whatever fromResponse yields, including null, without any check.
        return DorbeToCouponSuccess.Mapper.fromResponse(reader)
    }
}
