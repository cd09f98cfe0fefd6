/*
 * Maps string keys to factories and rejects a repeated key unless duplicates are allowed.
 */
package registry

import dr.Key
import app.value.ValueModule
import k6.AnalyticsTracker

class FactoryRegistry(val allowDuplicates: Boolean = false) {

    val types = HashSet<Key<*>>()
    val factories = HashMap<String, dr.Factory<*>>()
    val modules = HashSet<ValueModule>()

    fun register(mapping: String, factory: dr.Factory<*>, allowDuplicates: Boolean) {
        // The check reads the per-call flag; when it allows duplicates, the newer factory replaces
        // the old one.
        if (!allowDuplicates && factories.containsKey(mapping)) {
            // Never returns: reports the clashing mapping by throwing
            AnalyticsTracker.reportDuplicate(factory, mapping)
        }
        factories[mapping] = factory
    }
}
