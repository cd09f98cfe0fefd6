/*
 * Defines the mobile_getComparisonProducts operation: it sends a required productId and an
 * optional args input and turns productsByCluster into ProductsByCluster with its
 * ComparisonProduct list. responseFieldMapper reads the cluster's fields and hands each list entry
 * to readComparisonProduct. That method reads the inline type-conditioned fragments for benefits,
 * cash back and savings. The query text reuses fragment definitions copied from
 * ProductByIdsQuery's document.
 */
package app.graphql3

import app.graphql.QueryOperation
import app.search.ComparisonShoppingProductsMetaInput
import app.search.ProductFilterMarshaller
import app.search.ShippingBenefit
import app.store2.ProductFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The offers of one product's cluster across stores, for the comparison screen. */
data class ComparisonProductsQuery(val productId: String, val args: Input<ComparisonShoppingProductsMetaInput>) :
    QueryOperation<ComparisonProductsQuery.Data, ComparisonProductsQuery.Data, Operation.Variables> {

    /**
     * Only the JVM field is marked transient, so Java serialization skips this anonymous object.
     * It is not a constructor property, so it never takes part in the data class's equals or
     * hashCode.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // productId always comes first, and args is added only when the Input is defined. Example:
        // Input.absent() gives just {productId}, while a defined input holding null gives
        // {productId, args=null}, so the server sees an explicit null.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>("productId" to productId).apply { if (args.defined) put("args", args.value) }

        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("productId", productId)
            // A defined but null input is written as an explicit null object. A non-null one is
            // wrapped in ProductFilterMarshaller.
            if (args.defined) writer.writeObject("args", args.value?.let { ProductFilterMarshaller(it) })
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * The cluster itself may be missing, which gives Data(null). Inside it, __typename and the
     * comparisonProducts list are required, and every list entry must be non-null, otherwise !!
     * throws NullPointerException. title, image and description may be null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(reader.readObject(Data.FIELDS[0]) { c ->
            ProductsByCluster(
                c.readString(ProductsByCluster.FIELDS[0])!!,
                c.readString(ProductsByCluster.FIELDS[1]),
                c.readString(ProductsByCluster.FIELDS[2]),
                c.readString(ProductsByCluster.FIELDS[3]),
                c.readList(ProductsByCluster.FIELDS[4]) { it.readObject(::readComparisonProduct) }!!.map { it!! },
            )
        })
    }

    data class Data(val productsByCluster: ProductsByCluster?) : Operation.Data {
        // No normalized cache is used, so only the object's __typename is written back.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], productsByCluster?.let { p -> ResponseFieldMarshaller { it.writeString(ProductsByCluster.FIELDS[0], p.__typename) } })
        }

        companion object {
            /**
             * The server argument meta is bound to the variable named args, and productId to
             * productId. Renaming a variable in valueMap or the marshaller needs the same change
             * here. The true flag marks the field optional.
             */
            val FIELDS = arrayOf(ResponseField.forObject("productsByCluster", "productsByCluster", mapOf(
                "productId" to mapOf("kind" to "Variable", "variableName" to "productId"),
                "meta" to mapOf("kind" to "Variable", "variableName" to "args")), true, emptyList()))
        }
    }

    data class ProductsByCluster(val __typename: String, val title: String?, val image: String?, val description: String?, val comparisonProducts: List<ComparisonProduct>) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("image", "image", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forList("comparisonProducts", "comparisonProducts", null, false, null),
            )
        }
    }

    /** The card's view of one offer; [ComparisonProduct] is the one the query reads. */
    interface GqlComparisonProduct {
        val additionalBenefits: List<Benefit>
        val cashBack: CashBack?
        val isLowerRankStoreDuplicate: Boolean
        val isStale: Boolean
        val potentialSavings: PotentialSavings?
        val product: Product2
        val productId: String
        val rank: Int?
    }

    /**
     * Unlike the interface, the class also carries __typename. readComparisonProduct passes values
     * in this constructor order, which follows RESPONSE_FIELDS index by index.
     */
    data class ComparisonProduct(
        val __typename: String,
        override val additionalBenefits: List<Benefit>,
        override val cashBack: CashBack?,
        override val isLowerRankStoreDuplicate: Boolean,
        override val isStale: Boolean,
        override val potentialSavings: PotentialSavings?,
        override val product: Product2,
        override val productId: String,
        override val rank: Int?,
    ) : GqlComparisonProduct {
        companion object {
            /**
             * Only the nine top-level fields live here. The sub-fields of benefits, cash back and
             * savings are built on the fly by the companion's on, int and double helpers.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("additionalBenefits", "additionalBenefits", null, false, null),
                ResponseField.forObject("cashBack", "cashBack", null, true, null),
                ResponseField.forBoolean("isLowerRankStoreDuplicate", "isLowerRankStoreDuplicate", null, false, null),
                ResponseField.forBoolean("isStale", "isStale", null, false, null),
                ResponseField.forObject("potentialSavings", "potentialSavings", null, true, null),
                ResponseField.forObject("product", "product", null, false, null),
                ResponseField.forString("productId", "productId", null, false, null),
                ResponseField.forInt("rank", "rank", null, true, null),
            )
        }
    }

    /**
     * asBenefitBase is filled only when the entry's __typename satisfies the BenefitBase type
     * condition, otherwise readFragment yields null. benefitType is null when none is sent, and
     * UNKNOWN__ when the raw value matches no ShippingBenefit entry.
     */
    data class Benefit(val __typename: String, val asBenefitBase: AsBenefitBase?)
    data class AsBenefitBase(val benefitType: ShippingBenefit?)

    /**
     * Has one slot per concrete cash-back type, each filled by its matching type condition.
     * CashFixed, CashFixedWithPoints and PointsFixed all reuse AsCashFixed for their amount, so
     * only the slot tells them apart. Example: a PointsFixed with amount 500 gives asPointsFixed =
     * AsCashFixed(500), with the two CashFixed slots null.
     */
    data class CashBack(
        val __typename: String,
        val asCashFixed: AsCashFixed?,
        val asCashFixedWithPoints: AsCashFixed?,
        val asPercentFixed: AsPercentFixed?,
        val asPercentRange: AsPercentRange?,
        val asPointsFixed: AsCashFixed?,
        val asPointsRange: AsPointsRange?,
    )
    data class AsCashFixed(val amount: Int?)
    data class AsPercentFixed(val fixedPercent: Double?)
    data class AsPercentRange(val minPercent: Double?, val maxPercent: Double?)
    data class AsPointsRange(val min: Int?, val max: Int?)

    data class PotentialSavings(val __typename: String, val asNumCoupons: AsNumCoupons?)
    data class AsNumCoupons(val numCoupons: Int?)

    data class Product2(val __typename: String, val fragments: ProductFragments) {
        data class ProductFragments(val productFragment: ProductFragment) {
            companion object {
                /**
                 * An empty condition list makes the fragment apply to every product, whatever its
                 * __typename.
                 */
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    companion object {
        /**
         * Builds a fragment field that applies only when __typename equals type. A new
         * ResponseField is made on each call, so every list entry builds its own.
         */
        private fun on(type: String) = ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(type))))
        private val TYPENAME = ResponseField.forString("__typename", "__typename", null, false, null)
        private fun int(name: String) = ResponseField.forInt(name, name, null, true, null)
        private fun double(name: String) = ResponseField.forDouble(name, name, null, true, null)

        /**
         * Builds one ComparisonProduct from its reader. additionalBenefits, the two booleans,
         * product and productId are required and throw NullPointerException when absent. cashBack,
         * potentialSavings and rank may be null, and every benefit entry must be non-null.
         */
        private fun readComparisonProduct(r: ResponseReader): ComparisonProduct {
            val f = ComparisonProduct.RESPONSE_FIELDS
            return ComparisonProduct(
                r.readString(f[0])!!,
                r.readList(f[1]) { item ->
                    item.readObject { b ->
                        Benefit(b.readString(TYPENAME)!!, b.readFragment(on("BenefitBase")) { x ->
                            AsBenefitBase(x.readString(ResponseField.forEnum("benefitType", "benefitType", null, true, null))?.let { v ->
                                ShippingBenefit.values().firstOrNull { it.rawValue == v } ?: ShippingBenefit.UNKNOWN__ })
                        })
                    }
                }!!.map { it!! },
                r.readObject(f[2]) { c ->
                    CashBack(
                        c.readString(TYPENAME)!!,
                        c.readFragment(on("CashFixed")) { AsCashFixed(it.readInt(int("amount"))) },
                        c.readFragment(on("CashFixedWithPoints")) { AsCashFixed(it.readInt(int("amount"))) },
                        c.readFragment(on("PercentFixed")) { AsPercentFixed(it.readDouble(double("fixedPercent"))) },
                        c.readFragment(on("PercentRange")) { AsPercentRange(it.readDouble(double("minPercent")), it.readDouble(double("maxPercent"))) },
                        c.readFragment(on("PointsFixed")) { AsCashFixed(it.readInt(int("amount"))) },
                        c.readFragment(on("PointsRange")) { AsPointsRange(it.readInt(int("min")), it.readInt(int("max"))) },
                    )
                },
                r.readBoolean(f[3])!!,
                r.readBoolean(f[4])!!,
                r.readObject(f[5]) { s -> PotentialSavings(s.readString(TYPENAME)!!, s.readFragment(on("NumCoupons")) { AsNumCoupons(it.readInt(int("numCoupons"))) }) },
                r.readObject(f[6]) { p ->
                    Product2(p.readString(Product2.FIELDS[0])!!, Product2.ProductFragments(p.readFragment(Product2.ProductFragments.FIELDS[0]) { ProductFragment(it) }!!))
                }!!,
                r.readString(f[7])!!,
                r.readInt(f[8]),
            )
        }

        /**
         * The operation text is followed by everything in ProductByIdsQuery.QUERY_DOCUMENT from
         * its first "fragment " onward, which must include productFragment. If that text had no
         * "fragment ", indexOf would return -1 and substring would throw when the companion is
         * initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_getComparisonProducts(\$productId: String!, \$args: ComparisonShoppingProductsMetaInput) {\n" +
                "  productsByCluster(productId: \$productId, meta: \$args) {\n    __typename\n    title\n    image\n    description\n" +
                "    comparisonProducts {\n      __typename\n" +
                "      additionalBenefits {\n        __typename\n        ... on BenefitBase {\n          benefitType\n        }\n      }\n" +
                "      cashBack {\n        __typename\n        ... on CashFixed {\n          amount\n        }\n        ... on CashFixedWithPoints {\n          amount\n        }\n" +
                "        ... on PercentFixed {\n          fixedPercent\n        }\n        ... on PercentRange {\n          minPercent\n          maxPercent\n        }\n" +
                "        ... on PointsFixed {\n          amount\n        }\n        ... on PointsRange {\n          min\n          max\n        }\n      }\n" +
                "      isLowerRankStoreDuplicate\n      isStale\n" +
                "      potentialSavings {\n        __typename\n        ... on NumCoupons {\n          numCoupons\n        }\n      }\n" +
                "      product {\n        __typename\n        ...productFragment\n      }\n      productId\n      rank\n    }\n  }\n}\n" +
                ProductByIdsQuery.QUERY_DOCUMENT.substring(ProductByIdsQuery.QUERY_DOCUMENT.indexOf("fragment "))
        )

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobile_getComparisonProducts"
        }
    }
}
