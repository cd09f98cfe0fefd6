/*
 * Supplies the Firebase Performance RemoteConfigManager singleton to the injection framework. It
 * reads the global instance instead of a value stored in the dependency container.
 */
package app.di4;

import bits.CollectionUtils;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

public final class RemoteConfigProvider implements Provider {
    public final AppDependencies dependencies;

    public RemoteConfigProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Dereferences the container only so that a null container fails here with a
        // NullPointerException. Its value is otherwise unused.
        this.dependencies.getClass();
        RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
        CollectionUtils.requireNonNull(remoteConfig);
        return remoteConfig;
    }
}
