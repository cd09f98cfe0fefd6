/*
 * Returns the cache component's DependencyProvider stored in the shared container, not a built
 * cache component. Whoever injects it decides when to resolve the component.
 */
package app.di4;

import bits.CollectionUtils;
import cache.CacheComponent;
import inject.DependencyProvider;

import javax.inject.Provider;

public final class CacheProvider implements Provider {
    public final AppDependencies dependencies;

    public CacheProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The provider object itself is checked and returned. Its get is never called here, so no
        // cache component is created on this path.
        DependencyProvider<CacheComponent> cacheProvider = this.dependencies.cacheProvider;
        CollectionUtils.requireNonNull(cacheProvider);
        return cacheProvider;
    }
}
