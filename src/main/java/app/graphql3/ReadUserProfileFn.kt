/*
 * Builds a CashBack from the reader. It reads the typename at FIELDS[0], which is asserted
 * non-null and throws if missing. It then reads seven fragments at indices 1 to 7, each with its
 * own mapper, and passes each result on unchanged, so any of them may be null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadUserProfileFn : Lambda<CashBack>(1), Function1<ResponseReader, CashBack> {
    override fun invoke(reader: ResponseReader): CashBack {
        // The mappers are paired with FIELDS by index, so reordering CashBack.FIELDS pairs a field
        // with the wrong mapper.
        val fields = CashBack.FIELDS
        return CashBack(
            typename = reader.readString(fields[0])!!,
            cashBackBaseFragment = reader.readFragment(
                fields[1],
                CategoryTypeMapper
            ),
            cashFixedFragment = reader.readFragment(
                fields[2],
                CountedItemMapper
            ),
            cashFixedWithPointsFragment = reader.readFragment(
                fields[3],
                CountReader2
            ),
            percentFixedFragment = reader.readFragment(
                fields[4],
                PriceReader2
            ),
            percentRangeFragment = reader.readFragment(
                fields[5],
                PriceRangeMapper
            ),
            pointsFixedFragment = reader.readFragment(
                fields[6],
                CollectionEntryMapper
            ),
            pointsRangeFragment = reader.readFragment(
                fields[7],
                OffsetLimitMapper
            )
        )
    }
}
