/*
 * Compares threads by identity, true only on the main looper's thread.
 */
package livedata

import android.os.Looper

fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
