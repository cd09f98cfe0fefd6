package app.collections2

/**
 * A [Map] that supplies the value for [getOrFail] itself.
 */
public interface ValueFallbackMap<K, V> : Map<K, V> {
    /**
     * getOrFail returns this for every key without any lookup, cast unchecked to V.
     */
    public fun getValueOrFail(): Any

}
