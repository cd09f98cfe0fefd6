/*
 * Reads one list element through SearchItemReader and casts it to StoreFragment2.PublicCoupon, so
 * any other result throws.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object SearchItemFieldReader : Function1<ListItemReader, StoreFragment2.PublicCoupon> {
     override fun invoke(reader: ListItemReader): StoreFragment2.PublicCoupon  =
        reader.readObject(SearchItemReader) as StoreFragment2.PublicCoupon
}
