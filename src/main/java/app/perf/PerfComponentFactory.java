/*
 * Builds a new FirebasePerfComponent on each get() call from seven injected dependencies. Every
 * get() asks each stored provider for one value, in a fixed order: component registry, deferred
 * config, instance identity, deferred tracker factory, remote config manager, auth config, then
 * session manager. All seven values go straight into the component's constructor. The factory
 * caches nothing itself, so whether two components share a dependency depends only on what each
 * provider returns. get() returns Object because the class implements the raw Provider type, so
 * callers must cast the result.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

import app.auth.AuthConfig;
import app.components.ComponentRegistry;
import app.config.ConfigComponent;
import app.di4.ApiClientProvider;
import app.di4.CacheProvider;
import app.di4.RemoteConfigProvider;
import app.di4.RepositoryProvider;
import app.di4.SessionManagerProvider;
import app.di4.StatsFactoryProvider;
import app.di4.TrackerProvider;
import app.identity.InstanceIdentity;
import app.inject.DeferredProvider;
import app.tracking.TrackerFactory;

public final class PerfComponentFactory implements Provider {
    public final Provider<DeferredProvider<ConfigComponent>> configProvider;
    public final Provider<ComponentRegistry> componentProvider;
    public final Provider<InstanceIdentity> loggerProvider;
    public final Provider<DeferredProvider<TrackerFactory>> trackerProvider;
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<AuthConfig> authProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * Each argument is stored in the field with the same name. The di4 provider types compile here
     * only because each one is assignable to the Provider type declared for its field.
     */
    public PerfComponentFactory(
            ApiClientProvider componentProvider,
            CacheProvider configProvider,
            RepositoryProvider loggerProvider,
            TrackerProvider trackerProvider,
            RemoteConfigProvider remoteConfigManagerProvider,
            StatsFactoryProvider authProvider,
            SessionManagerProvider sessionManagerProvider
    ) {
        this.componentProvider = componentProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.authProvider = authProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        ComponentRegistry component = this.componentProvider.get();
        DeferredProvider<ConfigComponent> config = this.configProvider.get();
        InstanceIdentity logger = this.loggerProvider.get();
        DeferredProvider<TrackerFactory> tracker = this.trackerProvider.get();
        RemoteConfigManager remoteConfigManager = this.remoteConfigManagerProvider.get();
        AuthConfig auth = this.authProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();

        // The arguments are passed in the order they were fetched above. A component built here is
        // not kept, so each call yields a distinct instance.
        return new FirebasePerfComponent(component, config, logger, tracker, remoteConfigManager, auth, sessionManager);
    }
}
