package app.collections2

import java.util.AbstractMap
import maps.AnalyticsTracker

/**
 * Returns the value for [key]; a [ValueFallbackMap] supplies the value itself.
 * Throws [NoSuchElementException] when the key is missing.
 */
public inline fun <K, V> Map<K, V>.getOrFail(key: K): V {
    // Checked before any lookup, so for such maps the key is ignored, even when absent.
    if (this is ValueFallbackMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        return getValueOrFail() as V
    }
    val value = get(key)
    // containsKey separates a key mapped to null from a missing key, and only a missing key
    // throws.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}

/**
 * Returns a map of the given [pairs] in the order they were specified,
 * or the shared empty map when there are none.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    return if (pairs.isNotEmpty()) LinkedHashMap<K, V>(
        AnalyticsTracker.mapCapacity(
            pairs.size
        )
    ).apply { putPairs(pairs) } else ProductFragment2 as Map<K, V>
}

/**
 * Returns a new [HashMap] with the given [pairs]; later pairs win on equal keys.
 */
public inline fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> =
    HashMap<K, V>(AnalyticsTracker.mapCapacity(pairs.size)).apply { putPairs(pairs) }

/**
 * Converts this [Map] to a read-only [Map].
 * The returned map preserves the entry iteration order of the original map.
 */
@Suppress("UNCHECKED_CAST")
public fun <K : Any, V: Any?> AbstractMap<K, V>.toMapNonEmpty(): Map<K,V> {
    return when (size) {
        // Only two or more entries are copied into a new LinkedHashMap, which keeps the source
        // map's iteration order.
        0 -> ProductFragment2 as Map<K, V>
        1 -> AnalyticsTracker.toSingletonMap(this)
        else -> toLinkedHashMap()
    }
}

/**
 * Returns a read-only map of the pairs in this list, in list order.
 * If two pairs have the same key, the last one is kept.
 */
@Suppress("UNCHECKED_CAST")
public fun <K : Any, V: Any> ArrayList<Pair<K, V>>.toMap(): Map<K, V> {
    return when (size) {
        0 -> ProductFragment2 as Map<K, V>
        // With duplicate keys, the later value wins but the key keeps its first position. For
        // example, [(a,1),(b,2),(a,3)] gives {a=3, b=2}.
        1 -> AnalyticsTracker.singletonMapOf(get(0))
        else -> LinkedHashMap<K, V>(AnalyticsTracker.mapCapacity(size)).also { putAllInto(it) }
    }
}

/**
 * Puts every pair of this list into [destination].
 * @param destination the map to put the pairs into.
 */
public fun <K, V> ArrayList<Pair<K, V>>.putAllInto(destination: LinkedHashMap<in K, in V>) {
    forEach { (k, v) -> destination.put(k, v) }
}

/**
 * Returns a new [LinkedHashMap] with the entries of this map.
 */
public fun <K : Any, V: Any?> Map<K, V>.toLinkedHashMap(): LinkedHashMap<K,V> = LinkedHashMap(this)

/**
 * Puts every pair of [pairs] into this map, where the key is the first component of a pair
 * and the value is the second.
 */
public fun <K, V> HashMap<in K, in V>.putPairs(pairs: Array<out Pair<K, V>>) {
    // Later pairs overwrite earlier ones with an equal key.
    pairs.forEach { (k, v) -> put(k, v) }
}
