package app.repository

import com.apollographql.apollo.api.Input

/** Apollo 3's `Optional.presentIfNotNull`/`present` as the repositories call them, over Apollo 2's [Input]. */
fun <V> Input.Companion.presentIfNotNull(value: V?): Input<V> = Input.optional(value)

fun <V> Input.Companion.present(value: V): Input<V> = Input.fromNullable(value)
