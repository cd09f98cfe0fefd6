package app.util2

/**
 * Mutable timestamp starting at 0, with a fixed 500 ms interval.
 */
class ThrottleState {
    var lastRunMillis: Long = 0
    val intervalMillis: Long = 500
}
