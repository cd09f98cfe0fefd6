/*
 * Pairs each GraphQL custom scalar's schema name with the Kotlin class its values map to. Only ID
 * maps to kotlin.String; every other scalar maps to kotlin.Any.
 */
package app.search

import com.apollographql.apollo.api.ScalarType

enum class CustomScalarType : ScalarType {
  BINARY {
    override fun typeName(): String = "Binary"

    override fun className(): String = "kotlin.Any"
  },

  DROPLISTCOLLECTIONNAME {
    override fun typeName(): String = "DroplistCollectionName"

    override fun className(): String = "kotlin.Any"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },

  JSON {
    override fun typeName(): String = "JSON"

    override fun className(): String = "kotlin.Any"
  },

  OBJECT {
    override fun typeName(): String = "Object"

    override fun className(): String = "kotlin.Any"
  },

  TIMESTAMP {
    override fun typeName(): String = "Timestamp"

    override fun className(): String = "kotlin.Any"
  };

  /**
   * Both methods are abstract, so each new constant must override them or the enum will not
   * compile.
   */
  abstract override fun typeName(): String

  abstract override fun className(): String
}
