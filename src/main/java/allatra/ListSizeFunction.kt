package allatra

/**
 * Maps a list to its size.
 */
object ListSizeFunction : (List<*>) -> Int {
	/**
	 * Counts every entry, nulls included. An empty list gives 0.
	 */
	override fun invoke(list: List<*>): Int = list.size
}
