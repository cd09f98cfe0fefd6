/*
 * Describes a store: its country, optional restrictions, metadata and checkout state, required
 * lists of public coupons and tags, and a Fragments holder carrying a StoreDisplayFragment. Each
 * nested class pairs its properties with its own RESPONSE_FIELDS array of field descriptors.
 * Coupons and tags each wrap a single fragment behind their own Fragments class.
 */
package app.store2

import app.search.AvailabilityStatus
import com.apollographql.apollo.api.ResponseField

data class StoreFragment2(

    val __typename: String,

    val affiliateRestrictions: String?,

    val checkoutState: AvailabilityStatus?,

    val country: String,

    val metadata: String?,

    val publicCoupons: List<PublicCoupon>,

    val tags: List<Tag>,

    val fragments: Fragments
) {
    companion object {
        @JvmField
        val RESPONSE_FIELDS = arrayOf(

            ResponseField.forString("__typename", "__typename", null, false, null),

            ResponseField.forString("affiliateRestrictions", "affiliateRestrictions", null, true, null),

            ResponseField.forEnum("checkoutState", "checkoutState", null, true, null),

            ResponseField.forString("country", "country", null, false, null),

            ResponseField.forString("metadata", "metadata", null, true, null),

            ResponseField.forList("publicCoupons", "publicCoupons", null, false, null),

            ResponseField.forList("tags", "tags", null, false, null),

            ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

    /**
     * A single store tag: its type name plus its StoreTagFragment data, held in Fragments.
     */
    data class Tag(

        val __typename: String,

        val fragments: Fragments
    ) {
        data class Fragments(
            val storeTagFragment: StoreTagFragment
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS =
                    arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                    )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),

                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
        }
    }

    /**
     * Holds the store's StoreDisplayFragment, the type that DisplayFragmentMapper returns.
     */
    data class Fragments(
        val storeDisplayFragment: StoreDisplayFragment
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
        }

    }

    /**
     * A single public coupon: its type name plus a StoreDealFragment, the type that
     * DealFragmentMapper returns.
     */
    data class PublicCoupon(

        val __typename: String,

        val fragments: Fragments
    ) {
        data class Fragments(
            val storeDealFragment: StoreDealFragment
        ) {
            companion object {
                /**
                 * Uses the same single-fragment descriptor layout as Tag.Fragments.
                 */
                @JvmField
                val RESPONSE_FIELDS =
                    arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                    )
            }
        }

        companion object {
            /**
             * Uses the same two-entry layout as Tag: the type name first, then the entry that
             * lines up with fragments.
             */
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),

                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
        }
    }
}
