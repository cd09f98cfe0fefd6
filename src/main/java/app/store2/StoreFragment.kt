package app.store2

import app.search.AvailabilityStatus
import com.apollographql.apollo.api.ResponseField

/**
 * Store record whose nested data is carried through fragment wrappers. Country and both lists are
 * required. Restrictions, checkout state and metadata may be null.
 */
data class StoreFragment(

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

            ResponseField.i(
                "__typename",
                "__typename",
                false
            ),

            ResponseField.i(
                "affiliateRestrictions",
                "affiliateRestrictions",
                true
            ),

            ResponseField.d(
                "checkoutState",
                "checkoutState",
                true
            ),

            ResponseField.i(
                "country",
                "country",
                false
            ),

            ResponseField.i(
                "metadata",
                "metadata",
                true
            ),

            ResponseField.g(
                "publicCoupons",
                "publicCoupons",
                null,
                false
            ),

            ResponseField.g(
                "tags",
                "tags",
                null,
                false
            ),

            ResponseField.i(
                "__typename",
                "__typename",
                false
            )
        )
    }

    /**
     * A tag keeps only its typename. Its content sits in the StoreTagFragment wrapper.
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
                        ResponseField(
                            ResponseField.Type.FRAGMENT,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false, emptyList()

                        )
                    )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.i(
                        "__typename",
                        "__typename",
                        false
                    ),

                    ResponseField.i(
                        "__typename",
                        "__typename",
                        false
                    )
                )
        }
    }

    /**
     * Wraps the StoreDisplayFragment read for the store itself, paired with the FRAGMENT
     * descriptor below.
     */
    data class Fragments(
        val storeDisplayFragment: StoreDisplayFragment
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false, emptyList()

                    )
                )
        }

    }

    /**
     * A coupon keeps only its typename. Its content sits in the StoreDealFragment wrapper.
     */
    data class PublicCoupon(

        val __typename: String,

        val fragments: Fragments
    ) {
        data class Fragments(
            val storeDealFragment: StoreDealFragment
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS =
                    arrayOf(
                        ResponseField(
                            ResponseField.Type.FRAGMENT,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false, emptyList()
                        )
                    )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.i(
                        "__typename",
                        "__typename",
                        false
                    ),

                    ResponseField.i(
                        "__typename",
                        "__typename",
                        false
                    )
                )
        }
    }
}
