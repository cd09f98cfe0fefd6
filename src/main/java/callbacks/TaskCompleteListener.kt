/*
 * Handles the result of MainActivity's verify-apps check and updates the activity view model's app
 * settings. A successful task that reports verify-apps enabled resets the attempt count. Any other
 * outcome adds one attempt.
 */
package callbacks

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ixdabex.honeyandroid.MainActivity

/** MainActivity's verify-apps check: an enabled answer resets the attempts, anything else counts one more. */
class TaskCompleteListener(private val kind: Int, private val activity: MainActivity) :
    OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse> {

    override fun onComplete(task: Task<SafetyNetApi.VerifyAppsUserResponse>) {
        // task.result is read only after isSuccessful is true, because reading a failed task's
        // result throws; a failed task counts as one attempt.
        if (task.isSuccessful && task.result.isVerifyAppsEnabled) {
            activity.viewModel.appSettings.resetVerifyAppAttempts()
        } else {
            activity.viewModel.appSettings.incrementVerifyAppAttempts()
        }
    }
}
