package app.store2

import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader

object NestedDealMapper : l_2<UsersPointsFragment>(1), Function1<ResponseReader, UsersPointsFragment> {
    /**
     * Delegates all field reading to UsersPointsFragment.parse, so field order is defined there.
     */
    override fun invoke(reader: ResponseReader): UsersPointsFragment {
        val fields = UsersPointsFragment.FIELDS
        return UsersPointsFragment.UsersPointsFragmentMapper.read(reader)
    }
}
