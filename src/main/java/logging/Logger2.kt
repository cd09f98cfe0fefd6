package logging

import timber.log.Timber

/**
 * The app's logging facade (imported under several packages in the code), writing through Timber.
 */
object Logger2 {
    @JvmStatic
    val Default: Logger2 get() = this

    @JvmStatic fun debug(message: String?) = Timber.d(message)
    @JvmStatic fun info(message: String?) = Timber.i(message)
    @JvmStatic fun warn(message: String?) = Timber.w(message)
    @JvmStatic fun log(message: String?) = Timber.i(message)
    @JvmStatic fun error(message: String?) = Timber.e(message)
    @JvmStatic fun error(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logError(message: String?) = Timber.e(message)
    @JvmStatic fun logError(t: Throwable?) = Timber.e(t)
    @JvmStatic fun exception(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logException(t: Throwable?) = Timber.e(t)
    val instance: Logger2 get() = this
    /** Java callers reach the facade as Logger2.log. */
    @JvmField val log: Logger2 = this
    fun report(t: Throwable?) = Timber.e(t)
}
