/*
 * Resumes the waiting coroutine with true only when the script reply equals "true", else false.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InitCheckCallback(
    private val continuation: Continuation<Boolean>
) : (String) -> Unit {
    override fun invoke(isInitialized: String) {
        val honeyInited = isInitialized == "true"
        continuation.resume(honeyInited)
    }
}
