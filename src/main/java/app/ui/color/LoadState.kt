package app.ui.color

/**
 * A load state that is idle, empty, or ready with a value.
 */
sealed class LoadState<out T> {
    object Idle : LoadState<Nothing>()
    /**
     * Only Ready carries a value. Idle and Empty use Nothing, so they fit any T.
     */
    class Ready<T>(val value: T) : LoadState<T>()
    object Empty : LoadState<Nothing>()
}
