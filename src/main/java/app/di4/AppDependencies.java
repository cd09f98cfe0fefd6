/*
 * Holds the app-wide objects that this package's provider classes read: one network component, one
 * repository, and two deferred providers for cache and event components. Every field is final and
 * set once, so each provider sees the same references.
 */
package app.di4;

import cache.CacheComponent;
import data.Repository;
import events.EventComponent;
import inject.DependencyProvider;
import network.NetworkComponent;

public final class AppDependencies {
    public final NetworkComponent networkComponent;
    public final Repository repository;
    public final DependencyProvider<CacheComponent> cacheProvider;
    public final DependencyProvider<EventComponent> eventProvider;

    /**
     * Parameters come in the order network, cache, event, repository, which differs from the field
     * order. Call sites must follow this signature.
     */
    public AppDependencies(NetworkComponent networkComponent, DependencyProvider cacheProvider, DependencyProvider eventProvider, Repository repository) {
        this.networkComponent = networkComponent;
        this.repository = repository;
        this.cacheProvider = cacheProvider;
        this.eventProvider = eventProvider;
    }
}
