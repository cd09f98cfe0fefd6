/*
 * Models a labelled option tree up to four levels deep: the root holds Child items, each Child
 * holds Child1 items, and each Child1 holds Child2 leaves. Each level pairs its properties with a
 * FIELDS array. Child2Reader reads a leaf by index, and Child1FieldReader and Child2FieldReader
 * turn list items into Child1 and Child2.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField

data class SearchProductSizeOptionsFragment(
  val __typename: String,
  val children: List<Child>?,
  val label: String
) {
  /**
   * This leaf level has no children list. Its __typename and label are both required, so
   * Child2Reader throws if either is absent.
   */
  data class Child2(
    val __typename: String,
    val label: String
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  data class Child1(
    val __typename: String,
    val children: List<Child2>?,
    val label: String
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("label", "label", null, false, null)
      )
    }
  }

  data class Child (
    val __typename: String,
    val children: List<Child1>?,
    val label: String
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
     * children is marked nullable in every list descriptor, matching the List? properties, while
     * label never is.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("children", "children", null, true, null),
      ResponseField.forString("label", "label", null, false, null)
    )
  }
}
