package mainscreen

import android.content.DialogInterface
import com.ixdabex.honeyandroid.MainActivity

/** Cancelling the Play services error dialog counts as a failed security provider update. */
class ErrorDialogCancelListener(private val activity: MainActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.onProviderInstallFailed(0, null)
    }
}
