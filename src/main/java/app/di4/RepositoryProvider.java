/*
 * Supplies the repository held in the shared dependency container to the injection framework. The
 * same final reference is checked with CollectionUtils.requireNonNull and returned on every call.
 */
package app.di4;

import bits.CollectionUtils;
import data.Repository;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final AppDependencies dependencies;

    public RepositoryProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Repository repository = this.dependencies.repository;
        CollectionUtils.requireNonNull(repository);
        return repository;
    }
}
