/*
 * Optional push and email preference flags, serialisable as JSON through Moshi and as an Android
 * Parcel. writeToParcel and CREATOR must agree on the field order and on how nulls are encoded.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationPreferencesInput (
    val pushNotificationDroplist: Boolean? = null,
    val pushNotificationStores: Boolean? = null,
    val pushNotificationMarketing: Boolean? = null,
    val emailSubscribeNewsOffers: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a presence int (0 for null, 1 otherwise), followed by its value as
     * 1 or 0 only when present. Example: (true, null, false, null) writes 1,1, 0, 1,0, 0, six ints
     * in all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pushNotificationDroplist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pushNotificationDroplist) 1 else 0)
        }
        if (pushNotificationStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pushNotificationStores) 1 else 0)
        }
        if (pushNotificationMarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pushNotificationMarketing) 1 else 0)
        }
        if (emailSubscribeNewsOffers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailSubscribeNewsOffers) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationPreferencesInput> = object : Parcelable.Creator<PushNotificationPreferencesInput> {
            override fun createFromParcel(parcel: Parcel): PushNotificationPreferencesInput {
                // The reads mirror the writes. A 0 flag means null and no second int is read,
                // which keeps the parcel position in step. Arguments are passed by position, so
                // their order must match the constructor.
                return PushNotificationPreferencesInput(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PushNotificationPreferencesInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
