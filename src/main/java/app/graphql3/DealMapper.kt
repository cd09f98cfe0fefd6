/*
 * Wraps the coupon-success mapper as a function from a response reader to a possibly null result.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.DorbeToCouponSuccess

object DealMapper : Function1<ResponseReader, DorbeToCouponSuccess?> {
    override fun invoke(reader: ResponseReader): DorbeToCouponSuccess? {
        return DorbeToCouponSuccess.Mapper.fromResponse(reader)
    }
}
