/*
 * Defines three line item view types, each mapped to an integer value.
 */
package com.ixdabex.honeyandroid.api.honey.model

class CouponListLineItem {
    enum class ViewType(val value: Int) {
        HEADER(1),
        COUPON(2),
        GROUPING(3)
    }
}
