/*
 * Builds and decodes one GraphQL mutation that adds a list of droplist entries for a user; the
 * reply becomes typed objects, each holding a __typename and a parsed droplist fragment. An
 * instance carries userId, meta and an overwrite input fixed at construction. The instance itself
 * is handed to UserMetaVariables, which supplies the variable values sent with QUERY_DOCUMENT. On
 * reply, parse feeds the bytes to SimpleOperationResponseParser, which reads through the mapper
 * from responseFieldMapper(); that mapper walks the addToDroplist list named by
 * AddToDroplistData.fields[0]. The companion ResponseField arrays are looked up by index, so
 * mappers and marshallers depend on their order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

import app.search.DroplistAddInput
import app.store2.DroplistFragment

/**
 * Two instances count as the same mutation when userId, meta and overwrite agree, because equals
 * and hashCode use just those three; variables is derived from the instance and plays no part.
 */
class AddToDroplistMutation(val userId: String, val meta: List<DroplistAddInput>) : MutationOperation<AddToDroplistMutation.AddToDroplistData, AddToDroplistMutation.AddToDroplistData, Operation.Variables> {
    /**
     * No constructor parameter sets overwrite, so every instance holds the value from
     * Input.absent(). It maps to the optional $overwrite: Boolean.
     */
    val overwrite: Input<Boolean> = Input.absent()

    @Transient
    val variables: UserMetaVariables = UserMetaVariables(this)
    /**
     * Returns the companion's shared object, so every instance reports the same name.
     */
    override fun name (): OperationName {
        return OPERATION_NAME
    }

    /**
     * The same type serves as raw data and as wrapped result, so the argument is returned
     * unchanged, null included.
     */
    override fun wrapData(data: AddToDroplistData?): AddToDroplistData? {
        return data
    }

    /**
     * Copies the bytes into a new okio.Buffer, then parses them with this operation and the
     * ScalarTypeAdapters.DEFAULT adapters.
     */
    override fun parse(byteString: okio.ByteString): Response<AddToDroplistData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        // Each call gets its own Buffer; write copies the bytes, so the ByteString passed in is
        // left untouched.
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
    }

    /**
     * Returns the string minified once in the companion, the same object on every call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * A new mapper is made on each call; it holds no fields.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<AddToDroplistData> {
        return AddToDroplistResponseMapper()
    }

    /**
     * Returns the one UserMetaVariables object built at construction, not a fresh copy.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Equality ignores variables, which is built from this same instance.
     */
    override fun equals (other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToDroplistMutation) return false

        if (userId != other.userId) return false
        // List equality means the same size and equal elements in the same order, so the same
        // entries in another order make the mutations unequal.
        if (meta != other.meta) return false
        if (overwrite != other.overwrite) return false

        return true
    }

    /**
     * Folds the three compared properties with multiplier 31, keeping hashCode consistent with
     * equals. Example: with hash codes 1, 2 and 3 the result is (1 × 31 + 2) × 31 + 3 = 1026.
     */
    override fun hashCode (): Int {
        var result = userId.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + overwrite.hashCode()
        return result
    }

    override fun toString (): String {
        return "Mobile_addToDroplistMutation(userId=" + userId + ", meta=" + meta + ", overwrite=" + overwrite + ")"
    }

    /**
     * Turns the reply's top-level data into AddToDroplistData by reading its one list field.
     */
    class AddToDroplistResponseMapper : ResponseFieldMapper<AddToDroplistData> {
        override fun map(reader: ResponseReader): AddToDroplistData {
            // Each list element is read as an object with AuthenticatedUserMapper. The trailing !!
            // throws NullPointerException when the list itself comes back null, in line with the
            // non-optional flag in fields[0].
            val addToDroplist = reader.readList(AddToDroplistData.fields[0]) { it.readObject(AuthenticatedUserMapper) }!!
            // it!! strips nullability from each element and throws on the first null one; an empty
            // reply list gives an AddToDroplistData holding an empty list, in reply order
            // otherwise.
            return AddToDroplistData(addToDroplist.map { it!! })
        }
    }

    /**
     * Top-level data of a reply: the entries returned by addToDroplist, kept in the order the
     * reader produced them.
     */
    data class AddToDroplistData(
            val addToDroplist: List<AddToDroplist>)
        : Operation.Data {
          // No normalized cache is used, so only the object's __typename is written back.
          override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeList(fields[0], addToDroplist) { items, w -> items?.forEach { d -> w.writeObject(ResponseFieldMarshaller { it.writeString(AddToDroplist.fields[0], d.__typename) }) } }
          }


        /**
         * Equal when the two lists are equal element by element in order.
         */
        override fun equals (other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddToDroplistData) return false

            if (addToDroplist != other.addToDroplist) return false

            return true
        }

        override fun hashCode (): Int {
            return addToDroplist.hashCode()
        }

        override fun toString (): String {
            return "Data(addToDroplist=" + addToDroplist + ")"
        }

        /**
         * fields is shared by the mapper, which reads index 0, and the marshaller, which writes
         * index 0, so both stay in step only while the array keeps this order.
         */
        companion object {
            /**
             * Response name and field name are both addToDroplist; each argument is bound to the
             * variable of the same name, false marks the field non-optional, and the empty list
             * adds no conditions.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forList("addToDroplist", "addToDroplist", mapOf(
                    "userId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "userId"
                    ),
                    "meta" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "meta"
                    ),
                    "overwrite" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "overwrite"
                    )
            ), false, emptyList()))
        }
    }

    /**
     * One returned droplist entry: its GraphQL type name plus the droplistFragment selection
     * parsed from the same object.
     */
    data class AddToDroplist(
            val __typename: String,
            val fragments: Fragments)  {

        override fun equals (other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddToDroplist) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode (): Int {
            var result = __typename.hashCode()
            result = 31 * result + (fragments.hashCode())
            return result
        }

        companion object {
            /**
             * Index 0 is the __typename field that the enclosing marshaller writes for each entry.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }

        /**
         * Holds the fragment parsed for one entry; equality and hash rest on that fragment alone.
         */
        data class Fragments(
                val droplistFragment: DroplistFragment)  {

            override fun equals (other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (droplistFragment != other.droplistFragment) return false

                return true
            }

            override fun hashCode (): Int {
                return droplistFragment.hashCode()
            }

            companion object {
                /**
                 * Fragment entry keyed on __typename with an empty condition list.
                 */
                val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }

    /**
     * QueryDocumentMinifier.minify compacts the whitespace of the literal, so the stored document
     * differs in spacing from the text below while keeping the operation first and its fragments
     * after it.
     */
    companion object {
        // The operation's GraphQL document, handed over when the class is loaded
            // The operation name here must equal OPERATION_NAME, and the declared variables must
            // match the keys in AddToDroplistData.fields. Every fragment used by a spread,
            // including those nested inside droplistFragment and productDisplayFragment, has to be
            // defined in this same string.
            val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation mobile_addToDroplist(\$userId: ID!, \$meta: [DroplistAddInput!]!, \$overwrite: Boolean) {\n" +
                    "  addToDroplist(userId: \$userId, meta: \$meta, overwrite: \$overwrite) {\n" +
                    "    __typename\n" +
                    "    ...droplistFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment droplistFragment on Droplist {\n" +
                    "  __typename\n" +
                    "  collections {\n" +
                    "    __typename\n" +
                    "    ...droplistCollectionFragment\n" +
                    "  }\n" +
                    "  created\n" +
                    "  isSmartDroplisted\n" +
                    "  notifyAtPrice\n" +
                    "  originalPrice\n" +
                    "  parentId\n" +
                    "  product {\n" +
                    "    __typename\n" +
                    "    ...productDisplayFragment\n" +
                    "  }\n" +
                    "  productId\n" +
                    "  storeId\n" +
                    "  tags\n" +
                    "  variantId\n" +
                    "}\n" +
                    "fragment droplistCollectionFragment on DroplistCollection {\n" +
                    "  __typename\n" +
                    "  collectionId\n" +
                    "  collectionName\n" +
                    "  imageUrlPrimary\n" +
                    "  imageUrlPrimaryTransformed\n" +
                    "  productIds\n" +
                    "  updated\n" +
                    "}\n" +
                    "fragment productDisplayFragment on Product {\n" +
                    "  __typename\n" +
                    "  brand\n" +
                    "  canonicalClusterId\n" +
                    "  canonicalStats {\n" +
                    "    __typename\n" +
                    "    currentMax {\n" +
                    "      __typename\n" +
                    "      price\n" +
                    "    }\n" +
                    "    currentMin {\n" +
                    "      __typename\n" +
                    "      price\n" +
                    "    }\n" +
                    "    numUniqueInStockStores\n" +
                    "  }\n" +
                    "  canonicalUrl\n" +
                    "  currency\n" +
                    "  dealInsights {\n" +
                    "    __typename\n" +
                    "    ...dorbeToFragment\n" +
                    "  }\n" +
                    "  defaultTags\n" +
                    "  offer {\n" +
                    "    __typename\n" +
                    "    ...productOfferFragment\n" +
                    "  }\n" +
                    "  parentId\n" +
                    "  productDetails\n" +
                    "  store {\n" +
                    "    __typename\n" +
                    "    ...storeMinimalFragment\n" +
                    "  }\n" +
                    "  variantId\n" +
                    "  variationInfo\n" +
                    "  ...productMinimalFragment\n" +
                    "}\n" +
                    "fragment productMinimalFragment on Product {\n" +
                    "  __typename\n" +
                    "  imageUrlPrimary\n" +
                    "  priceCurrent\n" +
                    "  priceList\n" +
                    "  productId\n" +
                    "  storeId\n" +
                    "  title\n" +
                    "}\n" +
                    "fragment dorbeToFragment on DorbeTo {\n" +
                    "  __typename\n" +
                    "  type\n" +
                    "  ... on DorbeToBestSeller {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      category\n" +
                    "      rank\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToCheapestPriceSince {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      dropAmount\n" +
                    "      dropPeriodDays\n" +
                    "      lastTimeSinceCheaperPrice\n" +
                    "      percentOff\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToCouponSuccess {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      successRate\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToDroplistedUserCount {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      numUsers\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToDroplistedUserCount {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      numUsers\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToFirstPriceDrop {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      lastPriceDropTime\n" +
                    "      percentOff\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToFreeShipping {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      priceThreshold\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToOffer {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      endDate\n" +
                    "      offerValue\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on DorbeToPriceHistory {\n" +
                    "    data {\n" +
                    "      __typename\n" +
                    "      dayRange\n" +
                    "      priceInsightType\n" +
                    "      pricePercentage\n" +
                    "      priceVariation\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment productOfferFragment on ProductOffer {\n" +
                    "  __typename\n" +
                    "  campaignId\n" +
                    "  endDate\n" +
                    "  offerId\n" +
                    "  offerValue\n" +
                    "  startDate\n" +
                    "}\n" +
                    "fragment storeMinimalFragment on Store {\n" +
                    "  __typename\n" +
                    "  label\n" +
                    "  logoUrl\n" +
                    "  name\n" +
                    "  storeId\n" +
                    "  url\n" +
                    "}")

        /**
         * One anonymous object shared by all instances; name() allocates nothing and returns the
         * same string on each call.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name (): String {
                return "mobile_addToDroplist"
            }
        }
    }
}
