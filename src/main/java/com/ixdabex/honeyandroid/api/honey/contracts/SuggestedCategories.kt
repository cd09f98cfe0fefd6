/*
 * Holds a list of category names and a path, which are read from JSON by a generated Moshi adapter
 * and passed between Android components as a Parcelable. The path always has a value, but the
 * category list may be null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedCategories(
	val categories: List<String>? = emptyList(),
	val path: String
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeStringList(categories)
		out.writeString(path)
	}

	class ParcelCreator : Parcelable.Creator<SuggestedCategories> {
		/**
		 * Reads the fields in the order writeToParcel wrote them, and throws if the parcel holds a
		 * null path.
		 */
		override fun createFromParcel(parcel: Parcel) = SuggestedCategories(
			parcel.createStringArrayList(),
			parcel.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<SuggestedCategories>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SuggestedCategories> = ParcelCreator()
	}
}
