package app.collections2

import java.util.AbstractList

/**
 * A [MutableList] whose [size] and [removeAt] are delegated to abstract members.
 */
public abstract class SizedMutableList<E> : AbstractList<E>() {
    /**
     * Final, so every removal by index ends in removeElementAt.
     */
    public final override fun removeAt(index: Int): E = removeElementAt(index)
    public final override val size: Int get() = elementCount()
    public abstract fun elementCount(): Int
    public abstract fun removeElementAt(index: Int): E
}
