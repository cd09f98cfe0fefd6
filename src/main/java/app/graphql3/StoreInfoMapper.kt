/*
 * Builds a UserFragment from a response reader by reading RESPONSE_FIELDS 0 through 27 in order
 * and passing them positionally to the constructor, so the array and the parameter order must
 * change together. Social providers go through ValueEnumParser, points through FragmentMapper2 and
 * user savings through SearchUserSavingsMapper. The account link state string is converted with
 * AccountLinkState.fromRawValue.
 */
package app.graphql3

import app.search.AccountLinkState
import app.search.SocialProvider
import app.graphql3.FragmentMapper2
import app.store2.SearchUserSavingsMapper
import app.store2.UserFragment
import app.store2.ValueEnumParser
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StoreInfoMapper : (ResponseReader) -> UserFragment {
  /**
   * Indexes 0, 1, 4, 5, 17, 24, 26 and 27 use !! and throw a NullPointerException when the
   * response holds null there, as does a null social provider item. Every other value, including
   * all the Booleans, may be null. The custom scalars at 4 and 14 are read as Any, and the one at
   * 26 as String.
   */
  override fun invoke(reader: ResponseReader): UserFragment = UserFragment(reader.readString(UserFragment.RESPONSE_FIELDS[0])!!,
      reader.readList<SocialProvider>(UserFragment.RESPONSE_FIELDS[1], ValueEnumParser)!!.map { it!! },
      reader.readString(UserFragment.RESPONSE_FIELDS[2]),
      reader.readString(UserFragment.RESPONSE_FIELDS[3]),
      reader.readCustomType<Any>(UserFragment.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
      reader.readString(UserFragment.RESPONSE_FIELDS[5])!!,
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[6]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[7]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[8]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[9]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[10]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[11]),
      reader.readString(UserFragment.RESPONSE_FIELDS[12]),
      reader.readString(UserFragment.RESPONSE_FIELDS[13]),
      reader.readCustomType<Any>(UserFragment.RESPONSE_FIELDS[14] as ResponseField.CustomTypeField),
      reader.readString(UserFragment.RESPONSE_FIELDS[15]),
      reader.readString(UserFragment.RESPONSE_FIELDS[16]),
      reader.readString(UserFragment.RESPONSE_FIELDS[17])!!,
      reader.readString(UserFragment.RESPONSE_FIELDS[18]),
      reader.readObject<UserFragment.Points>(UserFragment.RESPONSE_FIELDS[19], FragmentMapper2),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[20]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[21]),
      reader.readBoolean(UserFragment.RESPONSE_FIELDS[22]),
      reader.readString(UserFragment.RESPONSE_FIELDS[23]),
      reader.readString(UserFragment.RESPONSE_FIELDS[24])!!,
      reader.readString(UserFragment.RESPONSE_FIELDS[25])?.let{ AccountLinkState.fromRawValue(it) },
      reader.readCustomType<kotlin.String>(UserFragment.RESPONSE_FIELDS[26] as ResponseField.CustomTypeField)!!,
      reader.readObject<UserFragment.UserSavings>(UserFragment.RESPONSE_FIELDS[27],
      SearchUserSavingsMapper)!!)
}
