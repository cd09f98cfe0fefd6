/*
 * Holds a user's refresh token, access token and user ID. Parcelize makes it Parcelable, and Moshi
 * maps it to JSON through the generated adapter.
 */
package com.ixdabex.honeyandroid.inappbrowser.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IABAuthenticatedUser(
    val refreshToken: String,
    val accessToken: String,
    val userId: String,
) : Parcelable
