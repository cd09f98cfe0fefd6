/*
 * Tags functions with a method name and integer version readable by runtime reflection.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.annotations

import java.lang.annotation.Inherited

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class OperationName(val methodName: String, val version: Int)
