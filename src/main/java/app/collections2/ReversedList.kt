/*
 * Presents an ArrayList backwards without copying; reads, writes and removals map each index
 * through reversedIndex onto the backing list.
 */
package app.collections2

/**
 * A [MutableList] view that presents the elements of the original [list] in reverse order.
 */
public class ReversedList<T>(
    private val list: ArrayList<T>
) : SizedMutableList<T>() {

    public override fun elementCount(): Int = list.size

    public override fun get(index: Int): T = list[reversedIndex(index, this)]
    public override fun add(index: Int, element: T) {
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
        }
        // With size 3, view index 0 inserts at backing index 3, the end, which reads back as view
        // index 0; index size inserts at backing index 0.
        list.add(size - index, element)
    }

    public override fun removeElementAt(index: Int): T = list.removeAt(reversedIndex(index, this))

    public override fun clear() {
        list.clear()
    }

    public override fun set(index: Int, element: T): T = list.set(reversedIndex(index, this), element)
}
