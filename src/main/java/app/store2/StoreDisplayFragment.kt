/*
 * Models one store's display data parsed from a GraphQL response with the Apollo runtime. It holds
 * the top-level StoreDisplayFragment, its nested object types, and a mapper that fills them. Each
 * type pairs a data class with a FIELDS array of ResponseField descriptors.
 * StoreDisplayFragmentMapper.read looks those descriptors up by fixed index, so reordering an
 * array changes what each read returns. Nested objects are built inside readObject lambdas, and
 * embedded fragments are read by other mappers.
 */
package app.store2

import app.search.AvailabilityStatus
import app.search.Priority
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable properties match descriptors marked optional in FIELDS. The mapper asserts __typename,
 * insights and fragments with !!, so a missing one throws.
 */
data class StoreDisplayFragment (
    val __typename: String,
    val checkoutState: AvailabilityStatus?,
    val currentCashbackOffer: CurrentCashbackOffer?,
    val exploreTopCoupon: ExploreTopCoupon?,
    val hiddenCouponCount: Int?,
    val insights: Insights,
    val publicCouponCount: Int?,
    val returnInfo: String?,
    val fragments: Fragments
) {
    /**
     * This constructor fixes __typename to "Store" and always sets exploreTopCoupon to null, so
     * objects built through it never carry a top coupon.
     */
    constructor(checkoutState: AvailabilityStatus?, currentCashbackOffer: CurrentCashbackOffer?, hiddenCouponCount: Int?, insights: Insights, publicCouponCount: Int?, returnInfo: String?, fragments: Fragments) : this("Store", checkoutState, currentCashbackOffer, null, hiddenCouponCount, insights, publicCouponCount, returnInfo, fragments)
    /**
     * The mapper addresses this array by index, so its order is a contract. Index 4 yields
     * hiddenCouponCount and index 6 yields publicCouponCount, so inserting a descriptor before
     * them would make both reads hit the wrong field.
     */
    companion object {
        // hiddenCouponCount is publicCouponCount queried with hidden = "true"
        val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("checkoutState", "checkoutState", null, true, null), ResponseField.forObject("currentCashbackOffer", "currentCashbackOffer", null, true, null), ResponseField.forObject("exploreTopCoupon", "exploreTopCoupon", null, true, null), ResponseField.forInt("hiddenCouponCount", "publicCouponCount", mapOf(Pair("hidden", "true")), true, null), ResponseField.forObject("insights", "insights", null, false, null), ResponseField.forInt("publicCouponCount", "publicCouponCount", mapOf(Pair("hidden", "false")), true, null), ResponseField.forString("returnInfo", "returnInfo", null, true, null), ResponseField.forString("__typename", "__typename", null, false, null))
    }
    data class CurrentCashbackOffer(val __typename: String, val fragments: Fragments) {
        constructor(fragments: Fragments) : this("StoresCashbackOfferResponse", fragments)
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }
        data class Fragments(val storesCashbackOfferResponseFragment: StoresCashbackOfferResponseFragment) {
            companion object {
                /**
                 * This array holds one fragment descriptor with an empty condition list. The
                 * mapper passes it to readFragment together with
                 * StoresCashbackOfferResponseMapper.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }
    data class ExploreTopCoupon(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }
        /**
         * The embedded StoreDealFragment is produced by HeroMapper, not by a mapper named after
         * the fragment.
         */
        data class Fragments(val storeDealFragment: StoreDealFragment) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }
    }
    /**
     * Both couponSuccessLevel and findSavingsStats are optional, while the enclosing insights
     * object is required.
     */
    data class Insights(val __typename: String, val couponSuccessLevel: Priority?, val findSavingsStats: FindSavingsStats?) {
        constructor(couponSuccessLevel: Priority?, findSavingsStats: FindSavingsStats?) : this("StoreInsights", couponSuccessLevel, findSavingsStats)
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("couponSuccessLevel", "couponSuccessLevel", null, true, null), ResponseField.forObject("findSavingsStats", "findSavingsStats", null, true, null))
        }
    }
    data class FindSavingsStats(val __typename: String, val totalAvgPercentSavings24h: Double?) {
        constructor(totalAvgPercentSavings24h: Double?) : this("StoreInsightsFindSavingsStats", totalAvgPercentSavings24h)
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("totalAvgPercentSavings24h", "totalAvgPercentSavings24h", null, true, null))
        }
    }
    /**
     * This holds the StoreMinimalFragment embedded in the store itself, which the mapper reads
     * last.
     */
    data class Fragments(val storeMinimalFragment: StoreMinimalFragment) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
        }
    }
    object StoreDisplayFragmentMapper {
        /**
         * The mapper reads indices 0 to 7 in order, then the StoreMinimalFragment, and passes all
         * nine values to the primary constructor.
         */
        fun read(reader: ResponseReader): StoreDisplayFragment {
            val __typename = reader.readString(FIELDS.get(0))!!
            // Enums arrive as raw strings. A missing value stays null, and a present one is passed
            // to AvailabilityStatus.fromRawValue.
            val checkoutState = reader.readString(FIELDS.get(1))?.let {
                AvailabilityStatus.fromRawValue(it)
            }
            // A null offer in the response yields null here, and in that case no cashback fragment
            // is read.
            val currentCashbackOffer = reader.readObject<CurrentCashbackOffer>(FIELDS.get(2)) { offerReader ->
                val __typename: String = offerReader.readString(CurrentCashbackOffer.FIELDS.get(0))!!
                // The fragment is mandatory inside an offer, so a null from readFragment throws at
                // the !! assertion.
                val storesCashbackOfferResponseFragment: StoresCashbackOfferResponseFragment = offerReader.readFragment(CurrentCashbackOffer.Fragments.FIELDS.get(0), StoresCashbackOfferResponseMapper)!!
                CurrentCashbackOffer(__typename, CurrentCashbackOffer.Fragments(storesCashbackOfferResponseFragment))
            }
            val exploreTopCoupon = reader.readObject<ExploreTopCoupon>(FIELDS.get(3)) { couponReader ->
                val __typename: String = couponReader.readString(ExploreTopCoupon.FIELDS.get(0))!!
                val storeDealFragment: StoreDealFragment = couponReader.readFragment(ExploreTopCoupon.Fragments.FIELDS.get(0), HeroMapper)!!
                ExploreTopCoupon(__typename, ExploreTopCoupon.Fragments(storeDealFragment))
            }
            // This count may be null and no default is substituted for it.
            val hiddenCouponCount = reader.readInt(FIELDS.get(4))
            // Because insights is required, the readObject result is asserted non-null after the
            // lambda. A response without insights fails here, before the later fields are read.
            val insights = reader.readObject<Insights>(FIELDS.get(5)) { insightsReader ->
                val __typename: String = insightsReader.readString(Insights.FIELDS.get(0))!!
                val couponSuccessLevel: Priority? = insightsReader.readString(Insights.FIELDS.get(1))?.let {
                    Priority.fromRawValue(it)
                }
                // findSavingsStats is built by StoreCashbackMapper rather than an inline lambda,
                // and the result may be null.
                val findSavingsStats: FindSavingsStats? = insightsReader.readObject(Insights.FIELDS.get(2), StoreCashbackMapper)
                Insights(__typename, couponSuccessLevel, findSavingsStats)
            }!!
            // This reads the same server field as index 4 but with hidden set to "false", so the
            // public and hidden counts arrive as separate values.
            val publicCouponCount = reader.readInt(FIELDS.get(6))
            val returnInfo = reader.readString(FIELDS.get(7))
            // This read uses Fragments.FIELDS, not the top-level FIELDS, and throws if
            // StoreMinimalMapper yields null.
            val storeMinimalFragment: StoreMinimalFragment = reader.readFragment(Fragments.FIELDS.get(0), StoreMinimalMapper)!!
            val fragments = Fragments(storeMinimalFragment)
            return StoreDisplayFragment(__typename, checkoutState, currentCashbackOffer, exploreTopCoupon, hiddenCouponCount, insights, publicCouponCount, returnInfo, fragments)
        }
    }
}
