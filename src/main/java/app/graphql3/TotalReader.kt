/*
 * Maps one response object to a RewardsQuery.TotalField.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object TotalReader : Lambda<RewardsQuery.TotalField>(1), (ResponseReader) -> RewardsQuery.TotalField {
  override fun invoke(reader: ResponseReader): RewardsQuery.TotalField {
    // Field 0 is required and throws when null; field 1 comes from androidx.activity.d_2.b, given
    // the same reader and field.
    return RewardsQuery.TotalField(
        reader.readString(RewardsQuery.TotalField.fields[0])!!,
        androidx.activity.d_2.b(reader, RewardsQuery.TotalField.fields[1])
    )
  }
}
