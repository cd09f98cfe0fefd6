/*
 * A one-argument function type from P to R, contravariant in P.
 */
package app.lock

interface Mapper<in P, R> : (P) -> R
