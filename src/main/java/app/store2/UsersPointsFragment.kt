/*
 * Holds a user's points balances parsed from an Apollo response. The data class properties mirror
 * the FIELDS descriptors, and UsersPointsFragmentMapper.read fills them by reading each descriptor
 * by index.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class UsersPointsFragment (
    val __typename: String,
    val pointsAvailable: Int,
    val pointsPendingDeposit: Int,
    val pointsPendingWithdrawal: Int,
    val pointsRedeemed: Int
) {
    companion object {
        /**
         * All five descriptors are non-nullable, which is why every read in the mapper asserts
         * with !!.
         */
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("pointsAvailable", "pointsAvailable", null, false, null), ResponseField.forInt("pointsPendingDeposit", "pointsPendingDeposit", null, false, null), ResponseField.forInt("pointsPendingWithdrawal", "pointsPendingWithdrawal", null, false, null), ResponseField.forInt("pointsRedeemed", "pointsRedeemed", null, false, null))
    }
    object UsersPointsFragmentMapper {
        fun read(reader: ResponseReader): UsersPointsFragment {
            val __typename = reader.readString(FIELDS.get(0))!!
            // The index order here must match FIELDS. A missing count, such as an absent
            // pointsRedeemed, throws a NullPointerException instead of defaulting to zero.
            val pointsAvailable = reader.readInt(FIELDS.get(1))!!
            val pointsPendingDeposit = reader.readInt(FIELDS.get(2))!!
            val pointsPendingWithdrawal = reader.readInt(FIELDS.get(3))!!
            val pointsRedeemed = reader.readInt(FIELDS.get(4))!!
            return UsersPointsFragment(__typename, pointsAvailable, pointsPendingDeposit, pointsPendingWithdrawal, pointsRedeemed)
        }
    }
}
