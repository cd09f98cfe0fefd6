/*
 * Builds a SourceRegistry entry for a given SourceKey.
 */
package app.source

import io.SourceKey

import app.registry.SourceRegistry

interface SourceFactory {
    fun create(key: SourceKey): SourceRegistry.Entry
}
