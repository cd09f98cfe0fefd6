/*
 * Reads a store's name, and its coupon count as text, through CouponUtils.
 */
package app.storeinfo

import app.deals.mapping.CouponUtils
import app.store2.StoreFragment2

fun StoreFragment2.merchantName(): String = CouponUtils.getStoreName(this)

fun StoreFragment2.getCouponsUiCount(): String = CouponUtils.getCouponCount(this).toString()
