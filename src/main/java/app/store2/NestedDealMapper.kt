/*
 * Wraps UsersPointsFragment.UsersPointsFragmentMapper.read as a one-argument function from
 * ResponseReader to UsersPointsFragment, so it can be passed wherever a reader lambda is expected.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object NestedDealMapper : Lambda<UsersPointsFragment>(1), Function1<ResponseReader, UsersPointsFragment> {
    override fun invoke(reader: ResponseReader): UsersPointsFragment {
        val fields = UsersPointsFragment.FIELDS
        return UsersPointsFragment.UsersPointsFragmentMapper.read(reader)
    }
}
