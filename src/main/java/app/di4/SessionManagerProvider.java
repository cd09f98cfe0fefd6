/*
 * Supplies the Firebase Performance SessionManager singleton to the injection framework. The
 * dependency container is only dereferenced and is otherwise not read.
 */
package app.di4;

import bits.CollectionUtils;

import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider {
    public final AppDependencies dependencies;

    public SessionManagerProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // A null container throws a NullPointerException here, before the singleton is fetched.
        this.dependencies.getClass();
        SessionManager sessionManager = SessionManager.getInstance();
        CollectionUtils.requireNonNull(sessionManager);
        return sessionManager;
    }
}
