/*
 * Describes a store available for payouts, with amount bounds, flags and terms. It can be read
 * from JSON through a Moshi adapter and passed through a Parcel. The two labels and imageUrl are
 * derived from constructor values when the object is created and are not written to the Parcel, so
 * they are rebuilt from the restored fields. writeToParcel and PayoutStoreInfoCreator must agree
 * on field order, including the presence flag for the nullable nested store.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import common.util.android.ext.format.AmountFormatter

@JsonClass(generateAdapter = true)
data class PayoutStoreInfo(
    val storeId: String?,
    val store: Store?,
    val maxCurrencyAmount: Int,
    val minCurrencyAmount: Int,
    val active: Boolean,
    val hidden: Boolean,
    val termsOfService: String
) : Parcelable {
    /**
     * Computed once at construction through AmountFormatter, so changing an amount needs a new
     * instance, for example through copy.
     */
    val maxCurrencyLabel = AmountFormatter.formatAmount(maxCurrencyAmount)
    val minCurrencyLabel = AmountFormatter.formatAmount(minCurrencyAmount)
    /**
     * Built by string interpolation, so a null storeId gives a path ending in "null.png".
     */
    @Transient
    val imageUrl = "https://cdn.rewards.example/images/gifts-mobile/$storeId.png"

    /**
     * Each constant carries a string code equal to its own name.
     */
    enum class PayoutProviderType(val type: String) {
        INCOMM("INCOMM"),
        INCOMM_AU("INCOMM_AU"),
        INCOMM_CA("INCOMM_CA"),
        MANUAL("MANUAL"),
        PAYPAL("PAYPAL"),
        TILLO("TILLO")
    }

    /**
     * Each constant carries a short currency code, such as "GBP" for BRITISH_POUND.
     */
    enum class PayoutCurrencyType(val type: String) {
        AUSTRALIAN_DOLLAR("AUD"),
        BRITISH_POUND("GBP"),
        CANADIAN_DOLLAR("CAD"),
        EURO("EUR"),
        RUPEE("RUP"),
        US_DOLLAR("USD")
    }

    @JsonClass(generateAdapter = true)
    data class Store(val name: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A Store is parcelled as one nullable string, which readString restores as null when null
         * was written.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(name)
        }

        class StoreCreator : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel.readString())
            }

            override fun newArray(i: Int): Array<Store?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Store> = StoreCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(storeId)
        // Writes 1 followed by the nested store's fields, or a lone 0 when there is no store, so
        // the reader knows whether to parse a Store.
        if (store != null) {
            parcel.writeInt(1)
            store.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(maxCurrencyAmount)
        parcel.writeInt(minCurrencyAmount)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeString(termsOfService)
    }

    class PayoutStoreInfoCreator : Parcelable.Creator<PayoutStoreInfo> {
        override fun createFromParcel(parcel: Parcel): PayoutStoreInfo {
            // Reads in the same order writeToParcel wrote. The nested store is parsed only when
            // the presence int is non-zero, and a null termsOfService makes !! throw.
            return PayoutStoreInfo(
                parcel.readString(),
                if (parcel.readInt() != 0) Store.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(i: Int): Array<PayoutStoreInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutStoreInfo> = PayoutStoreInfoCreator()
    }
}
