/*
 * Holds search metadata: category and country lists plus optional limit, offset and total counts.
 * StoreSearchMetaFragmentParser.parse reads the fields by position from the companion FIELDS
 * array. It uses a separate item reader for each string list and builds the data class in one
 * call.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class StoreSearchMetaFragment(
  val __typename: String,
  val categories: List<String>,
  val countries: List<String>,
  val limit: Int?,
  val offset: Int?,
  val total: Int?,
) {
  object StoreSearchMetaFragmentParser {

    /**
     * Reading is by position, so FIELDS[0] through FIELDS[5] must stay in the order __typename,
     * categories, countries, limit, offset, total. Otherwise values land in the wrong constructor
     * argument.
     */
    fun parse(reader: ResponseReader):StoreSearchMetaFragment{

      val name = reader.readString(FIELDS[0])!!

      // !! on the list and on each item throws NullPointerException when categories is null or
      // holds a null. An empty list passes through as empty.
      val categories = reader.readList(FIELDS[1], CategoriesStringReader)!!.map { it!! }

      val countries = reader.readList(FIELDS[2], CountriesStringReader)!!.map { it!! }

      // The three counts are passed straight from readInt, so each one is null when the response
      // leaves it out.
      return StoreSearchMetaFragment(
        name,
        categories,
        countries,
        reader.readInt(FIELDS[3]),
        reader.readInt(FIELDS[4]),
        reader.readInt(FIELDS[5]))
    }

    /**
     * CategoriesStringReader and CountriesStringReader have the same body: each reads one list
     * item as a string.
     */
    object CategoriesStringReader : Function1<ResponseReader.ListItemReader,String> {
      override fun invoke(reader: ResponseReader.ListItemReader): String {
        return reader.readString()
      }
    }

    object CountriesStringReader : Function1<ResponseReader.ListItemReader,String> {
      override fun invoke(reader: ResponseReader.ListItemReader): String {
        return reader.readString()
      }
    }


  }
  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("categories", "categories", null, false, null),
      ResponseField.forList("countries", "countries", null, false, null),
      ResponseField.forInt("limit", "limit", null, true, null),
      ResponseField.forInt("offset", "offset", null, true, null),
      ResponseField.forInt("total", "total", null, true, null)
    )
  }


}
