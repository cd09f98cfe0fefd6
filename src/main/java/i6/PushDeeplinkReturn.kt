package i6

import android.app.Activity

/** Set when the product screen was opened from a droplist price-change push. */
var isFromPushNotification = false

/** On return from the browser after a push launch, the screen is rebuilt so it shows fresh data. */
fun handlePushDeeplinkReturn(activity: Activity?) {
    activity?.recreate()
}
