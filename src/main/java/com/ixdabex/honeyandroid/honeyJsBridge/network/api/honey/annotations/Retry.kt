/*
 * Tags functions with a max count, three unless given, readable at runtime.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.annotations

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val max: Int = 3)
