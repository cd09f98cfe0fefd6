package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one followed store of the list through FollowedStoreReader. */
object UserDataWrapperReader : (ResponseReader.ListItemReader) -> StoresFollowedQuery.GetUserStoreFollow {
  override fun invoke(reader: ResponseReader.ListItemReader): StoresFollowedQuery.GetUserStoreFollow =
      reader.readObject(FollowedStoreReader)
}
