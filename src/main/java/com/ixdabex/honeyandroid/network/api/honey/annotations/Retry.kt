package com.ixdabex.honeyandroid.network.api.honey.annotations

import java.lang.annotation.Documented

/**
 * Retry annotation
 * @property max: Maximum number of retries
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Documented
annotation class Retry(val max: Int = 3)
