package app.store2

import app.search.CustomScalarType
import com.apollographql.apollo.api.ResponseField

data class DoubleGoldFragment(
  val __typename: String,
  val active: Boolean,
  val expires: Any?,
  val start: Any?
) {
  companion object {
    /**
     * active takes a userId argument bound to the query variable userId; expires and start are
     * nullable TIMESTAMP scalars held as Any?.
     */
    val FIELDS = arrayOf(
      ResponseField.i("__typename", "__typename", false), 
      ResponseField.a("active", "active", mapOf(
          "userId" to
          mapOf(
            "kind" to "Variable",
            "variableName" to "userId"
          )
        ), false), 
      ResponseField.b(CustomScalarType.TIMESTAMP, "expires", "expires", true), 
      ResponseField.b(CustomScalarType.TIMESTAMP, "start", "start", true)
    )
  }
}
