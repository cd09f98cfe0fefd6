package app.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a touchpoint's link (the pay-in-four offer page) outside the app. */
fun Context.launchCheckoutSettings(link: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
