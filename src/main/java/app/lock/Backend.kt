/*
 * Declares the factory methods for caches, cached functions, lazy values and holders, and stores.
 * Six of the eight return nested types of DefaultBackend, so any implementation must produce those
 * concrete classes.
 */
package app.lock

import app.store.StoreOptions

interface Backend {
    fun createCache(): DefaultBackend.Cache
    fun createValueCache(): DefaultBackend.ValueCache
    fun createFunction(compute: (Any?) -> Any?): DefaultBackend.CachedFunction
    fun createNullableFunction(compute: (Any?) -> Any?): DefaultBackend.NullableCachedFunction
    fun createLazyValue(compute: () -> Any?): LazyValue
    fun createLazyHolder(compute: () -> Any?): DefaultBackend.LazyHolder
    fun createNullableLazyHolder(compute: () -> Any?): DefaultBackend.NullableLazyHolder
    fun createStore(directions: ExclusionsDirections, mode: StoreOptions.Mode, listener: StoreFollowListener): Store
}
