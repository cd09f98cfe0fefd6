/*
 * Lists the two edits the profile bottom sheet can perform.
 */
package com.ixdabex.honeyandroid.ui.profile.editProfile

enum class EditProfileBottomSheetType {
    EMAIL,
    PASSWORD
}
