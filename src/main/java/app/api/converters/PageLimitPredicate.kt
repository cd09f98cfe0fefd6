/*
 * Tests whether any value is a RetryLimit annotation, exposing one shared instance as a static
 * field.
 */
package app.api.converters

import annotations.RetryLimit

class PageLimitPredicate : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = p1 is RetryLimit

    companion object {
        @JvmField
        val instance : Function1<Any?, Boolean> = PageLimitPredicate()
    }
}
