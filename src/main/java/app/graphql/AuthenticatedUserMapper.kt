/*
 * Builds an AddToDroplist from a response object by reading its __typename, then its droplist
 * fragment through DroplistFragmentReader, and wrapping that fragment in Fragments.
 */
package app.graphql

import app.graphql.DroplistFragmentReader
import app.store2.DroplistFragment
import com.apollographql.apollo.api.internal.ResponseReader

object AuthenticatedUserMapper : Function1<ResponseReader, AddToDroplistMutation.AddToDroplist> {
     override operator fun invoke(it: ResponseReader) : AddToDroplistMutation.AddToDroplist {
         // Both reads use !!, so a missing __typename or fragment throws a NullPointerException
         // rather than yielding a partial object.
         val typename = it.readString(AddToDroplistMutation.AddToDroplist.fields[0])!!
         val droplistFragment: DroplistFragment = it.readFragment(AddToDroplistMutation.AddToDroplist.Fragments.fields[0], DroplistFragmentReader)!!
         return AddToDroplistMutation.AddToDroplist(typename, AddToDroplistMutation.AddToDroplist.Fragments(droplistFragment))
     }
}
