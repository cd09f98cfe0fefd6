/*
 * Supplies the AppPrefs singleton from AppPrefs.getInstance() to the injection framework. The
 * dependency container is dereferenced, so a null one throws, but none of its fields are read.
 */
package app.di4;

import app.prefs.AppPrefs;
import bits.CollectionUtils;

import javax.inject.Provider;

public final class StatsFactoryProvider implements Provider {
    public final AppDependencies dependencies;

    public StatsFactoryProvider(AppDependencies appDependencies) {
        this.dependencies = appDependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        this.dependencies.getClass();
        AppPrefs appPrefs = AppPrefs.getInstance();
        CollectionUtils.requireNonNull(appPrefs);
        return appPrefs;
    }
}
