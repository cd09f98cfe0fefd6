/*
 * Builds an UpdateUserInfo from __typename and from userId read as the custom ID scalar; the cast
 * holds because fields[1] is created with forCustomType.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UpdateUserInfoMapper : Function1<ResponseReader, UpdateUserInfoMutation.UpdateUserInfo> {
     override operator fun invoke(it: ResponseReader) : UpdateUserInfoMutation.UpdateUserInfo {
         return UpdateUserInfoMutation.UpdateUserInfo(__typename = it.readString(UpdateUserInfoMutation.UpdateUserInfo.fields[0])!!, userId = it.readCustomType<String>(UpdateUserInfoMutation.UpdateUserInfo.fields[1] as ResponseField.CustomTypeField)!!)
     }
}
