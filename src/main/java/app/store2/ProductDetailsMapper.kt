/*
 * Builds a SearchHoneyGoldBonusFragment from a ResponseReader by reading nine values by position
 * from that fragment's own RESPONSE_FIELDS array. Only the first value, a string, is forced
 * non-null, so a null there throws, while the other eight are passed on as read.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ProductDetailsMapper : (ResponseReader) -> SearchHoneyGoldBonusFragment {
    override fun invoke(reader: ResponseReader): SearchHoneyGoldBonusFragment {
        val responseFields: Array<ResponseField> = SearchHoneyGoldBonusFragment.RESPONSE_FIELDS

        // The arguments follow the constructor's order, so each index into responseFields must
        // keep pointing at the entry of the matching type.
        return SearchHoneyGoldBonusFragment(
             reader.readString(responseFields[0])!!,
             reader.readBoolean(responseFields[1]),
             reader.readDouble(responseFields[2]),
             reader.readBoolean(responseFields[3]),
             reader.readInt(responseFields[4]),
             reader.readDouble(responseFields[5]),
             reader.readDouble(responseFields[6]),
             reader.readInt(responseFields[7]),
             reader.readInt(responseFields[8]),
        )
    }
}
