/*
 * Navigation action from settings to the edit-profile bottom sheet, carrying one editType argument
 * under the key edit_type. The bundle is built anew on each read. Equality and hashing depend only
 * on editType, so two actions with the same type are interchangeable.
 */
package app.ui.country

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetType
import java.io.Serializable

class SettingsToEditProfileDirections(
  public val editType: EditProfileBottomSheetType
) : NavDirections {
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch follows the declared argument class: Parcelable is tried first, then
      // Serializable. An enum class would take the second branch, since Java enums are
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(EditProfileBottomSheetType::class.java)) {
        result.putParcelable("edit_type", this.editType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditProfileBottomSheetType::class.java)) {
        result.putSerializable("edit_type", this.editType as Serializable)
      } else {
        throw UnsupportedOperationException(EditProfileBottomSheetType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override public val actionId: Int
    get() = R.id.action_settings_fragment_to_edit_profile_bottom_sheet

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SettingsToEditProfileDirections

    if (editType != other.editType) return false

    return true
  }

  override public fun hashCode(): Int {
    // Consistent with equals, which also compares only editType.
    var result = editType.hashCode()
    return result
  }

  override public fun toString(): String {
    return "ActionSettingsFragmentToEditProfileBottomSheet(editType=$editType)"
  }
}
