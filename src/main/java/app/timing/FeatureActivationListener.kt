/*
 * Callbacks for a UserFeatureActivated event or a failure.
 */
package app.timing

import com.ixdabex.cyrivik.network.sdata.UserFeatureActivated

interface FeatureActivationListener {
    fun onFeatureActivated(event: UserFeatureActivated)

    fun onError(throwable: Throwable)
}
