/*
 * Returns the event component's DependencyProvider stored in the shared container, not a built
 * event component. The component is resolved later by whoever receives the provider.
 */
package app.di4;

import bits.CollectionUtils;
import events.EventComponent;
import inject.DependencyProvider;

import javax.inject.Provider;

public final class TrackerProvider implements Provider {
    public final AppDependencies dependencies;

    public TrackerProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        DependencyProvider<EventComponent> eventProvider = this.dependencies.eventProvider;
        CollectionUtils.requireNonNull(eventProvider);
        return eventProvider;
    }
}
