/*
 * Supplies Stetho's dumper plugins: the default set built for the stored application plus one
 * HoneyStethoDumpPlugin. Both are created afresh on every get() call.
 */
package app.ui2;

import com.facebook.stetho.DumperPluginsProvider;
import com.facebook.stetho.Stetho;
import com.ixdabex.honeyandroid.HoneyApplication;

import app.debug.honeystetho.HoneyStethoDumpPlugin;

public final class StethoDumperPluginsProvider implements DumperPluginsProvider {
    public final HoneyApplication app;

    public StethoDumperPluginsProvider(HoneyApplication app) {
        this.app = app;
    }

    @Override
    public final Iterable get() {
        HoneyApplication app = this.app;
        return new Stetho.DefaultDumperPluginsBuilder(app).provide(new HoneyStethoDumpPlugin(app)).finish();
    }
}
