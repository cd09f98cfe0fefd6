/*
 * Holds a tree of size menu entries, where each node has a label and an optional list of child
 * nodes. JSON handling comes from a generated Moshi adapter, while Parcelable is written by hand.
 * writeToParcel writes the label and then each child recursively, and SizeMenuCreator reads the
 * same layout back in the same order, so the two must change together.
 */
package com.ixdabex.honeyandroid.api.honey.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeMenu(
    val children: List<SizeMenu>?,
    val label: String,
) : Parcelable {

    override fun hashCode(): Int {
        // Uses the same two properties as the data-class equals, so equal menus hash equally; a
        // null children list counts as 0.
        return label.hashCode() * 31 + (children?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SizeMenu(label=$label, children=$children)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The local copy gives a stable value that can be smart-cast after the null check.
        val children = children
        // 0 marks a null list; otherwise 1, the size, then each child
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeMenu> = SizeMenuCreator()
    }

    class SizeMenuCreator : Parcelable.Creator<SizeMenu> {
        override fun createFromParcel(parcel: Parcel) : SizeMenu {
            val label = parcel.readString()
            val children: ArrayList<SizeMenu>?
            if (parcel.readInt() == 0) {
                children = null
            } else {
                val size = parcel.readInt()
                children = ArrayList(size)
                repeat(size) {
                    // Each child is read through CREATOR, so nested levels are rebuilt
                    // recursively.
                    children.add(CREATOR.createFromParcel(parcel))
                }
            }
            return SizeMenu(children, label!!)
        }

        override fun newArray(size: Int): Array<SizeMenu?> {
            return arrayOfNulls(size)
        }
    }
}
