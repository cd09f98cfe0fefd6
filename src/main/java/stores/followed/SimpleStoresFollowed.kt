package stores.followed

import app.ui.common2.StringResourceModel

/**
 * An immutable simplified Store that is followed by the user.
 *
 */
data class SimpleStoresFollowed internal constructor(
    /**
     * The id of the store.
     */
    val storeId: String,
    /**
     * The full name of the store.
     *
     */
    val storeName: String,

    /**
     * URL to fetch the store logo.
     *
     */
    val storeLogoUrl: String?,

    /**
     * An optional gold rewards text to show to the user for this store.
     *
     */
    val goldText: StringResourceModel?,

    /**
     * A range of text to show to the user representing how likely a coupon from that
     * store is expected to work.
     *
     */
    val couponSuccessText: StringResourceModel
)
