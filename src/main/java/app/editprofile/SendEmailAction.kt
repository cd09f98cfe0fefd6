/*
 * Asks the repository to send the email-change email to the current address; on success it posts
 * the success message to the activity view model and closes the sheet.
 */
package app.editprofile

import app.network.Result
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment

class SendEmailAction(private val fragment: EditProfileBottomSheetFragment) {
    suspend operator fun invoke() {
        val currentEmail = fragment.viewModel.currentEmail.value.orEmpty()
        val res =
            fragment.viewModel.emailRepository.sendEmailChangeEmail(currentEmail)
        when (res) {
            is Result.Success -> {
                fragment.activityViewModel.value.errorMessage.value =
                    EditProfileBottomSheetFragment.getSuccessMessage(fragment)
                fragment.dismiss()
            }

            else -> {}
        }
    }
}
