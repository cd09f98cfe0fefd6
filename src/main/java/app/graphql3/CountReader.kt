/*
 * Maps one response object to a RewardsQuery.CountField.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object CountReader : Lambda<RewardsQuery.CountField>(1), (ResponseReader) -> RewardsQuery.CountField {
  override fun invoke(reader: ResponseReader): RewardsQuery.CountField {
    // Field 0 is required and throws when null; field 1 comes from androidx.activity.d_2.b, given
    // the same reader and field.
    return RewardsQuery.CountField(
        reader.readString(RewardsQuery.CountField.fields[0])!!,
        androidx.activity.d_2.b(reader, RewardsQuery.CountField.fields[1])
    )
  }
}
