package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Store information returned by search
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreSearch(
    val averageSavingsPercentage: Float? = null,
    val couponSuccessLevel: String? = null,
    val droplistSupport: Boolean? = null,
    val hideCouponSuccessRate: Boolean? = null,
    val honeyGoldBonus: SearchHoneyGoldBonus? = null,
    val label: String,
    val logoUrl: String? = null,
    val name: String,
    val popularity: Int? = null,
    val productOffersSupport: Boolean? = null,
    val publicCouponCount: Int? = 0,
    val sale: SearchStoreSale? = null,
    val storeCountry: String? = null,
    val storeId: String,
) : Parcelable
