/*
 * Enumerates navigation destinations, each with a lowercase target string, and makes them
 * Parcelable. A parcel carries the constant's name, not target, and createFromParcel restores it
 * with valueOf, which throws on a null or unknown name.
 */
package app.ui.common2

import android.os.Parcel
import android.os.Parcelable

enum class NavTarget(val target: String) : Parcelable {
    NOTIFICATIONS("notifications"),
    WALLET("wallet"),
    ADD_TO_DROPLIST("add_to_droplist"),
    ONBOARDING_CAROUSEL("onboarding_carousel"),
    HONEY_GOLD("honey_gold"),
    NONE("none");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NavTarget> {
        override fun createFromParcel(parcel: Parcel): NavTarget {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
