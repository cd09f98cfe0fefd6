/*
 * Tags a function with a method name and version, readable through reflection at runtime.
 */
package com.ixdabex.honeyandroid.network.api.honey.annotations

import java.lang.annotation.Documented
import java.lang.annotation.Inherited

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Documented
@Inherited
annotation class OperationName(val methodName: String, val version: Int)
