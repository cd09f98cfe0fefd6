/*
 * Releasable handle that removes a global layout listener from an activity's root view tree,
 * holding both through weak references so neither is kept alive.
 */
package app.lifecycle

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class WeakLayoutListener(activity: Activity, listener: LayoutListener) : Releasable {

    private val activityRef = WeakReference<Activity>(activity)
    private val listenerRef = WeakReference<ViewTreeObserver.OnGlobalLayoutListener>(listener)

    override fun release() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        // If either was already collected, removal is skipped, but the references are still
        // cleared, so a second release does nothing.
        if (activity != null && listener != null) {
            val root = activity.findViewById<ViewGroup>(android.R.id.content).rootView
            root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRef.clear()
        listenerRef.clear()
    }
}
