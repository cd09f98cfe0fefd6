/*
 * An onboarding value proposition with text, an image resource id and a disclaimer flag, made
 * Parcelable by hand so it can travel through a Parcel.
 */
package app.storefront.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingValueProp(
    val valuePropDesc: String,
    val valuePropImageRes: Int,
    val showDisclaimer: Boolean
) :
    Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the Boolean travels as an Int,
     * where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(valuePropDesc)
        out.writeInt(valuePropImageRes)
        out.writeInt(if (showDisclaimer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingValueProp> {
        override fun createFromParcel(parcel: Parcel): OnboardingValueProp {
            return OnboardingValueProp(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingValueProp?> {
            return arrayOfNulls(size)
        }
    }
}
