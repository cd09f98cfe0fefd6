/*
 * Builds one UpdateUserFollow by reading the seven entries of UpdateUserFollow.FIELDS by index, in
 * constructor order. Any required field that comes back null throws NullPointerException from !!,
 * while a null values list stays null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UpdateUserFollowReader : (ResponseReader) -> UpdateUserFollowMutation.UpdateUserFollow {
  override fun invoke(reader: ResponseReader): UpdateUserFollowMutation.UpdateUserFollow {
    val FIELDS = UpdateUserFollowMutation.UpdateUserFollow.FIELDS
    // Even when the values list exists, a null item inside it throws from it!!.
    return UpdateUserFollowMutation.UpdateUserFollow(reader.readString(FIELDS[0])!!,
        reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!,
        reader.readString(FIELDS[3])!!, reader.readCustomType<Any>(FIELDS[4] as ResponseField.CustomTypeField)!!,
        reader.readCustomType<String>(FIELDS[5] as ResponseField.CustomTypeField)!!, reader.readList(FIELDS[6], ListItemReader)?.map { it!! })
  }
}
