/*
 * Models a size tree from a search response as nested levels under a root: Child, then Child1,
 * then Child2. Every level holds a __typename and a label, and every level except Child2 also
 * holds an optional children list. Each companion FIELDS array lists its fields in a fixed order,
 * so readers can fetch them by index.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class SearchProductSizesFragment(
  val __typename: String,
  val children: List<Child?>?,
  val label: String,
) {
  data class Child2(
    val __typename: String,
    val label: String,
  ) {
    companion object {
      /**
       * Child2 is the leaf level: its FIELDS has no children entry, so the tree ends three levels
       * below the root.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  data class Child1(
    val __typename: String,
    val children: List<Child2>?,
    val label: String,
  ) {
    companion object {
      /**
       * children is declared with optional set to true, which matches the nullable list in the
       * constructor, while __typename and label are required.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  data class Child(
    val __typename: String,
    val children: List<Child1>?,
    val label: String,
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Unlike the nested levels, the root's children type allows null items as well as a null list.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("children", "children", null, true, null),
      ResponseField.forString("label", "label", null, false, null)
    )
  }
}
