package app.clicks

import android.app.Activity
import android.content.Intent

/**
 * Supplies an [Activity] and starts activities for a result on its behalf.
 */
interface ActivityHost {
    /**
     * The activity used to start activities for a result.
     */
    val activity: Activity

    /**
     * Launches intent; requestCode comes back with the result.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
