package app.util

/** A screen model that can run its last search again. */
interface Retryable {
    fun retrySearch()
}
