/*
 * Resumes the suspended coroutine with true only when the script reply string equals "true",
 * otherwise false.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class VimCheckCallback(
    private val continuation: Continuation<Boolean>
) : (String) -> Unit {
    override fun invoke(isInitialized: String) {
        continuation.resume(isInitialized == "true")
    }
}
