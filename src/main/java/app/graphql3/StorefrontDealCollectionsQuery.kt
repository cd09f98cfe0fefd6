/*
 * Defines the Apollo query that fetches up to five deal collections for one store and turns the
 * reply into Data. The storeId given at construction feeds the variables object. parse wraps the
 * bytes in a buffer and hands them to Apollo's parser, which drives responseFieldMapper. The
 * mapper walks the nested FIELDS arrays of Data, Collection and Meta by index, and the companion
 * object supplies the request text and the operation name.
 */
package app.graphql3

import app.graphql.QueryOperation

import app.search.CustomScalarType
import app.search.DealType
import app.store2.StorefrontDealCollectionMetaFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.util.Collections
import okio.Buffer
import okio.ByteString

/**
 * Queries a list of deal collections available for the specified store
 */
data class StorefrontDealCollectionsQuery(val storeId: String) :
    QueryOperation<StorefrontDealCollectionsQuery.Data, StorefrontDealCollectionsQuery.Data, Operation.Variables> {

  /**
   * Because it sits in the class body, it is left out of the data class's equals, hashCode and
   * copy. The transient mark also keeps it out of JVM serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both forms carry only storeId. The marshaller writes it as the ID custom scalar, so the ID
    // adapter formats it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf("storeId" to storeId)
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeCustom("storeId", CustomScalarType.ID, storeId)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    // Reads the required collections list and builds each item from the typename, the nullable
    // title, the collectionType string and the optional meta object. A missing list, typename or
    // type string throws, as does a null item or a missing fragment inside a present meta. A type
    // string that matches no DealType rawValue becomes UNKNOWN__ instead of failing. The meta
    // fragment is parsed by StoreReader.
    Data(it.readList(Data.FIELDS[0]) { l -> l.readObject { c -> Collection(c.readString(Collection.FIELDS[0])!!, c.readString(Collection.FIELDS[1]),
        c.readString(Collection.FIELDS[2])!!.let { t -> DealType.values().firstOrNull { it.rawValue == t } ?: DealType.UNKNOWN__ },
        c.readObject(Collection.FIELDS[3]) { m -> Meta(m.readString(Meta.FIELDS[0])!!, Meta.Fragments(m.readFragment(Meta.Fragments.FIELDS[0], StoreReader)!!)) }) } }!!.map { collection ->
      collection!!
    })
  }

  override fun parse(byteString: ByteString): Response<Data> =
      SimpleOperationResponseParser.parse(Buffer().write(byteString), this, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String = "Mobile_getStorefrontDealCollectionsQuery(storeId=$storeId)"

  data class Data(
          /**
           * A list of deal collections
           */
          val collections: List<Collection>
  ) : Operation.Data {
    override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
      w.writeList(FIELDS[0], collections) { items, l -> items?.forEach { c -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(Collection.FIELDS[0], c.__typename) }) } }
    }

    companion object {
      /**
       * The single field is aliased to collections on storefrontDealCollection and is marked
       * non-nullable. It takes storeId from the variable of that name and has a fixed meta limit
       * of 5.
       */
      val FIELDS = arrayOf(
              ResponseField.forList("collections", "storefrontDealCollection", mapOf<String, Any>(
              "storeId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "storeId"
              ),
              "meta" to mapOf<String, Any>(
              "limit" to "5"
              )
              ),
              false, Collections.emptyList())
      )
    }
  }

  data class Collection(
    val __typename: String,
    val collectionTitle: String?,
    val collectionType: DealType,
    val meta: Meta?
  ) {
    companion object {
      /**
       * Indexes 0 to 3 are read in this order by the response mapper, so reordering the array
       * changes which field each read gets.
       */
      val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forString("collectionTitle", "collectionTitle", null, true, Collections.emptyList()),
              ResponseField.forEnum("collectionType", "collectionType", null, false, Collections.emptyList()),
              ResponseField.forObject("meta", "meta", null, true, Collections.emptyList())
      )
    }
  }

  /**
   * Wraps one collection's meta: its typename and the meta fragment that is carried in Fragments.
   */
  data class Meta(
          val __typename: String,
          val fragments: Fragments
  ) {
    data class Fragments(
      val storefrontDealCollectionMetaFragment: StorefrontDealCollectionMetaFragment
    ) {
      companion object {
        val FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        )
      }
    }

    companion object {
      val FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      )
    }
  }

  companion object {
    /**
     * The limit of 5 here matches Data.FIELDS. meta expands through the meta fragment, which in
     * turn expands each product through the sale product fragment.
     */
    private const val OPERATION_DEFINITION: String = "query mobile_getStorefrontDealCollections(\$storeId: ID!) {\n  collections: storefrontDealCollection(storeId: \$storeId, meta: {limit: 5}) {\n    __typename\n    collectionTitle\n    collectionType\n    meta {\n      __typename\n      ...storefrontDealCollectionMetaFragment\n    }\n  }\n}\nfragment storefrontDealCollectionMetaFragment on StorefrontDealCollectionMeta {\n  __typename\n  categoryLabel\n  categoryPath\n  count\n  maxValue\n  minValue\n  modeValue\n  percent\n  products {\n    __typename\n    ...storeSaleProductFragment\n  }\n  storeId\n  storeName\n}\nfragment storeSaleProductFragment on StoreSaleProduct {\n  __typename\n  canonicalUrl\n  imageUrl\n  productId\n  title\n}"

    /**
     * The minified GraphQL request document
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DEFINITION)

    val OPERATION_NAME: OperationName = object : OperationName {

      override fun name(): String = "mobile_getStorefrontDealCollections"
    }
  }
}
