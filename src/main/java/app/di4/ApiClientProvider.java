/*
 * Supplies the network component from the shared dependency container to an injection framework.
 * The stored reference is passed through CollectionUtils.requireNonNull and then returned.
 */
package app.di4;

import bits.CollectionUtils;
import network.NetworkComponent;

import javax.inject.Provider;

public final class ApiClientProvider implements Provider {
    public final AppDependencies dependencies;

    public ApiClientProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    /**
     * Returns the same reference on every call, because the container and its field are both
     * final. Nothing is built or cached here.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        NetworkComponent networkComponent = this.dependencies.networkComponent;
        CollectionUtils.requireNonNull(networkComponent);
        return networkComponent;
    }
}
