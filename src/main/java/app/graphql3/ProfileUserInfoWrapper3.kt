package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one droplist entry of the list through FragmentMapper3. */
object ProfileUserInfoWrapper3 : (ResponseReader.ListItemReader) -> DroplistByUserIdQuery.DroplistByUserIdItem {
    override fun invoke(reader: ResponseReader.ListItemReader): DroplistByUserIdQuery.DroplistByUserIdItem = reader.readObject(FragmentMapper3)
}
