/*
 * A zero-argument function type that produces a T.
 */
package app.lock

interface Supplier<T> : () -> T
