/*
 * Lifecycle callbacks tied to one activity that ignore every event except that activity's
 * destruction, when they unregister themselves and release the listener.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter(private val targetActivity: Activity)
    : Application.ActivityLifecycleCallbacks {

    /**
     * The no-op callbacks are final, so subclasses cannot react to them.
     */
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    final override fun onActivityDestroyed(activity: Activity) {
        // These callbacks fire for every activity in the application, so only the target's
        // destruction triggers cleanup.
        if (activity == targetActivity) {
            targetActivity.application.unregisterActivityLifecycleCallbacks(this)
            (this as ListenerActivityLifecycleAdapter<*>).listener.release()
        }
    }
    final override fun onActivityPaused(activity: Activity)= Unit
    final override fun onActivityResumed(activity: Activity)= Unit
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    final override fun onActivityStarted(activity: Activity)= Unit
    final override fun onActivityStopped(activity: Activity) = Unit

}
