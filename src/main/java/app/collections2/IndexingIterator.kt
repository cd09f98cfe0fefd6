package app.collections2

import bits.CollectionUtils

/**
 * An [Iterator] that wraps another [iterator] and returns an [DroplistType] value for each [iterator] element,
 * where the index increases monotonically starting from zero.
 */
public class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<DroplistType<T>> {
    private var index = 0
    public override fun hasNext(): Boolean = iterator.hasNext()
    public override fun next(): DroplistType<T> {
        val index = index
        this.index = index + 1
        // Past Int.MAX_VALUE elements the counter wraps negative. It throws here, before the
        // wrapped iterator is advanced, rather than return a negative index.
        if (index < 0) CollectionUtils.throwIndexOverflow()
        return DroplistType(index, iterator.next())
    }


}
