/*
 * Defines the GraphQL query that fetches a user's droplists by user id with an optional filter,
 * together with the value types its response is parsed into. The query keeps its two arguments
 * and, from init, a UserMetaVariables object that variables() hands to the client, while
 * queryDocument() and name() supply the minified text and the operation name. parse() copies the
 * raw bytes into an okio Buffer and passes them with this operation to
 * SimpleOperationResponseParser, and responseFieldMapper() reads the getDroplistByUserId list
 * through ProfileUserInfoWrapper3 into DroplistByUserIdData. Each entry is a DroplistByUserIdItem
 * holding its __typename and a droplistFragment wrapped in DroplistItemFragments.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import app.graphql.QueryOperation

import app.search.DroplistFilterInput
import app.store2.DroplistFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

/**
 * userId is required, while meta is an Apollo Input and may stay undefined. Both values take part
 * in equals, hashCode and toString, so two queries built from the same arguments compare equal and
 * hash alike.
 */
class DroplistByUserIdQuery(val meta: Input<DroplistFilterInput>, val userId: String) :
    QueryOperation<DroplistByUserIdQuery.DroplistByUserIdData, DroplistByUserIdQuery.DroplistByUserIdData, Operation.Variables> {

    @Transient
    val operationMapper: UserMetaVariables

    /**
     * Compares userId first and then meta, which is checked with the Input's own equals; any other
     * type, including null, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DroplistByUserIdQuery) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return if (meta != other.meta) {
            false
        } else true
    }

    /**
     * Combines the same two fields as equals with the usual 31 multiplier: result =
     * userId.hashCode() * 31 + meta.hashCode(). Queries that are equal therefore always share a
     * hash.
     */
    override fun hashCode(): Int {
        var result: Int = userId.hashCode()
        result = result * 31 + meta.hashCode()
        return result
    }

    /**
     * Returns the text minified once in the companion object, so no minifying happens per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return DroplistByUserIdQuery.OPERATION_NAME
    }

    /**
     * Reads the one root field described by DroplistByUserIdData.FIELDS[0] as a list and hands
     * each element to ProfileUserInfoWrapper3. The resulting list and its entries are kept
     * nullable, matching the type of droplists.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DroplistByUserIdQuery.DroplistByUserIdData> {
        return ResponseFieldMapper.invoke { reader ->
            DroplistByUserIdQuery.DroplistByUserIdData(
                reader.readList(
                    DroplistByUserIdQuery.DroplistByUserIdData.FIELDS[0],
                    ProfileUserInfoWrapper3
                )
            )
        }
    }

    /**
     * The data type and the wrapped type are the same class, so data passes through unchanged,
     * null included.
     */
    override fun wrapData(data: DroplistByUserIdQuery.DroplistByUserIdData?): DroplistByUserIdQuery.DroplistByUserIdData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return operationMapper
    }

    /**
     * The parser reads from a Buffer, so the immutable ByteString is first copied into a fresh
     * one. ScalarTypeAdapters.DEFAULT means no custom scalar adapters are registered for this
     * parse.
     */
    override fun parse(byteString: ByteString): Response<DroplistByUserIdQuery.DroplistByUserIdData> {
        val cDataBuffer = Buffer()
        cDataBuffer.write(byteString)
        return SimpleOperationResponseParser.parse(cDataBuffer, this, ScalarTypeAdapters.DEFAULT)
    }

    override fun toString(): String {
        return "Mobile_getDroplistByUserIdQuery(userId=$userId, meta=$meta)"
    }

    /**
     * Root response object. droplists is null when the list comes back as null, and individual
     * entries may also be null.
     */
    class DroplistByUserIdData(val droplists: List<DroplistByUserIdQuery.DroplistByUserIdItem?>?) :
        Operation.Data {

        /**
         * Writes the list under the same FIELDS[0] key used for reading. For each non-null item,
         * its __typename is written under DroplistByUserIdItem.FIELDS[0]; a null item is written
         * as a null object, and a null list writes nothing per item.
         */
        override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
            w.writeList(FIELDS[0], droplists) { items, l -> items?.forEach { d -> l.writeObject(d?.let { com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(DroplistByUserIdItem.FIELDS[0], d.__typename) } }) } }
        }

        /**
         * Equality rests only on the droplists list, which compares element by element using
         * DroplistByUserIdItem.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DroplistByUserIdQuery.DroplistByUserIdData) {
                return false
            }
            return if (droplists != other.droplists) {
                false
            } else true
        }

        /**
         * A null list hashes to 0; otherwise the list's own element-based hash is used.
         */
        override fun hashCode(): Int {
            return droplists?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(getDroplistByUserId=$droplists)"
        }

        companion object {
            val FIELDS: Array<ResponseField>

            init {
                // Each argument is given as a variable reference rather than a literal, so the
                // server fills userId and meta from the operation's variables. The map keys must
                // match the argument names used in QUERY_DOCUMENT.
                val cAccept = mapOf("kind" to "Variable", "variableName" to "userId")
                val cDataObject = mapOf("kind" to "Variable", "variableName" to "meta")
                val arguments = mapOf("userId" to cAccept, "meta" to cDataObject)
                // The true flag marks getDroplistByUserId as nullable, matching the nullable
                // droplists property, and the empty list means the field has no conditions.
                FIELDS = arrayOf(
                    ResponseField.forList("getDroplistByUserId", "getDroplistByUserId", arguments, true, emptyList())
                )
            }
        }
    }

    /**
     * One droplist entry: __typename names the concrete GraphQL type returned, and fragments
     * carries the droplistFragment parsed for it.
     */
    class DroplistByUserIdItem(val __typename: String, val fragments: DroplistItemFragments) {

        /**
         * Two entries are equal only when both __typename and the wrapped fragments are equal, in
         * that order of checking.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DroplistByUserIdQuery.DroplistByUserIdItem) {
                return false
            }
            return if (__typename != other.__typename) {
                false
            } else fragments == other.fragments
        }

        /**
         * Hash of __typename times 31 plus the fragments' hash, so it stays consistent with
         * equals.
         */
        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetDroplistByUserId(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Wraps the droplistFragment of one entry. FragmentMapper3 builds it from the reader and
         * throws if the fragment comes back null, so droplistFragment is never null here.
         */
        class DroplistItemFragments(val droplistFragment: DroplistFragment) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DroplistItemFragments) {
                    return false
                }
                return if (droplistFragment != other.droplistFragment) {
                    false
                } else true
            }

            override fun hashCode(): Int {
                return droplistFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(droplistFragment=$droplistFragment)"
            }

            companion object {
                /**
                 * FragmentMapper3 passes this single fragment field, keyed on __typename, to
                 * readFragment when it reads an entry's droplist fragment.
                 */
                val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField>

            init {
                // FIELDS[0] is the required __typename string: FragmentMapper3 reads it, and the
                // data marshaller writes it for each entry.
                FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. The text declares $userId as a required ID and $meta
         * as an optional DroplistFilterInput. It also carries the nested droplist, collection,
         * product, deal-insight, offer and store fragments that the entry fragments are parsed
         * from.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_getDroplistByUserId(\$userId: ID!, \$meta: DroplistFilterInput) {\n" +
                        "  getDroplistByUserId(userId: \$userId, meta: \$meta) {\n" +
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
                        "}"
            )

        /**
         * Fixed name sent with the query; it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "mobile_getDroplistByUserId"
            }
        }
    }

    /**
     * operationMapper is a val with no initializer, so it must be assigned here. This runs after
     * userId and meta are set from the constructor, so UserMetaVariables receives a query whose
     * arguments are already present.
     */
    init {
        operationMapper = UserMetaVariables(this)
    }
}
