/*
 * Iterates an array in index order, keeping the position in a public index field.
 */
package app.support

import java.util.NoSuchElementException

/**
 * An [Iterator] over the elements of an [Array].
 */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {

    var index:Int=0
    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e:ArrayIndexOutOfBoundsException) {
            // Undoing the increment leaves index at the array size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
