/*
 * Holds the edit-profile bottom sheet's navigation argument and rebuilds it from a Bundle stored
 * under the "edit_type" key. fromBundle checks that the key exists, that the type can be stored in
 * a Bundle, and that the value is not null, in that order.
 */
package app.editprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetType
import java.io.Serializable

data class EditProfileBottomSheetArgs(
    val editType: EditProfileBottomSheetType,
) : NavArgs {

    override fun toString(): String = "EditProfileBottomSheetFragmentArgs(editType=$editType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileBottomSheetArgs {
            // Set before reading so the stored value can be unmarshalled with this app's classes.
            bundle.setClassLoader(EditProfileBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("edit_type")) {
                throw IllegalArgumentException("Required argument \"edit_type\" is missing and does not have an android:defaultValue")
            }
            // Checked on the class at runtime; an enum passes because every Java enum is
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(EditProfileBottomSheetType::class.java) &&
                !Serializable::class.java.isAssignableFrom(EditProfileBottomSheetType::class.java)
            ) {
                throw UnsupportedOperationException(
                    EditProfileBottomSheetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is still rejected.
            val editType = bundle.get("edit_type") as EditProfileBottomSheetType?
                ?: throw IllegalArgumentException("Argument \"edit_type\" is marked as non-null but was passed a null value.")
            return EditProfileBottomSheetArgs(editType)
        }
    }
}
