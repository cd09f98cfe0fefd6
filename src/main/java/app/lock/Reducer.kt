/*
 * A one-argument function type from P to R, invariant in both.
 */
package app.lock

interface Reducer<P, R> : (P) -> R
