package app.collections2

import java.util.AbstractSet

/**
 * Implementation stub for [AbstractSet] with default implementations for [size].
 */
public abstract class SizedAbstractSet<E> : AbstractSet<E>() {
    /**
     * Final and not cached, so computeSize runs on every size access.
     */
    public final override val size: Int get() = computeSize()
    public abstract fun computeSize(): Int
}
