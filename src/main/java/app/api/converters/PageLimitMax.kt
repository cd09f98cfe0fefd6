/*
 * Maps a RetryLimit annotation to its max value, exposing one shared instance as a static field.
 */
package app.api.converters

import annotations.RetryLimit

class PageLimitMax : Function1<RetryLimit, Any> {
    override fun invoke(p1: RetryLimit): Int = p1.max

    companion object {
        @JvmField
        val instance : Function1<RetryLimit, Any> = PageLimitMax()
    }
}
