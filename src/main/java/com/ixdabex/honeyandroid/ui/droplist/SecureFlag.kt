package com.ixdabex.honeyandroid.ui.droplist

import android.view.WindowManager
import androidx.fragment.app.Fragment

/** Adds (true) or clears (false) FLAG_SECURE on the host window; no-op while detached. */
fun Fragment.setSecureFlag(secure: Boolean) {
    val window = activity?.window ?: return
    if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
