/*
 * Holds a response record made of a type name, a required active flag and two optional timestamp
 * values, plus the field descriptors a response reader uses to pull each of them out.
 */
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
     * The active field takes an argument whose value comes from the operation variable userId.
     */
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forBoolean("active", "active", mapOf(
          "userId" to
          mapOf(
            "kind" to "Variable",
            "variableName" to "userId"
          )
        ), false, null), 
      ResponseField.forCustomType("expires", "expires", null, true, CustomScalarType.TIMESTAMP, null), 
      ResponseField.forCustomType("start", "start", null, true, CustomScalarType.TIMESTAMP, null)
    )
  }
}
