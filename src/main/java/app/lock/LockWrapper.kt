package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Delegates locking and unlocking to the wrapped [Lock], a [ReentrantLock] by default.
 */
open class LockWrapper(val lock: Lock): ExcludePartType{
    /**
     * With no argument, a new ReentrantLock is wrapped.
     */
    constructor(): this(ReentrantLock())

    override fun lock() { lock.lock() }
    /**
     * Subclasses may override lock but not unlock, so release always goes to the wrapped lock.
     */
    final override fun unlock() { lock.unlock() }
}
