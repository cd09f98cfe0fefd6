/*
 * Reads one list item as a nested object and turns it into an AddToDroplist by delegating to
 * AuthenticatedUserMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object AuthenticatedUserDataMapper : Function1<ResponseReader.ListItemReader, AddToDroplistMutation.AddToDroplist> {
     override operator fun invoke(it: ResponseReader.ListItemReader) : AddToDroplistMutation.AddToDroplist {
         return it.readObject(AuthenticatedUserMapper)
     }
}
