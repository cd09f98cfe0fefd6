/*
 * Holds three callbacks on one object: getValue asks i6.a_2.g for a RewardIconSelector and throws
 * if that is null, apply tests a coupon state, and zza returns an int.
 */
package app.store.ui

import app.coupons.CouponViewModel
import app.reward.ui.RewardIconSelector
import com.google.android.gms.internal.measurement.m9_2
import sm.d_2
import y6.m2_2
import y6.o2_2

object KoinServiceHolder : d_2, n.a_2, m2_2 {
	override fun getValue(): Any? {
		val g1 = i6.a_2.g ?: error("KoinApplication has not been started")
		return g1.a.b.a(null, RewardIconSelector::class, null)
	}

	override fun apply(o: Any?): Any? {
		val state = o as CouponViewModel.CouponState?
		return state == CouponViewModel.CouponState.SUCCESS || state == CouponViewModel.CouponState.FAILURE
	}

	override fun zza(): Any? {
		o2_2.a
		return m9_2.b.zza().z().toInt()
	}
}
