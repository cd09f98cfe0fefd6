// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho;

import android.content.Context;
import com.facebook.stetho.dumpapp.DumperPlugin;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import java.util.ArrayList;
import java.util.List;

public final class Stetho {
    public static InitializerBuilder newInitializerBuilder(Context context) { return new InitializerBuilder(); }

    /** No inspector runs here: initializing is a no-op. */
    public static void initialize(Initializer initializer) { }

    public static final class Initializer { }

    public static final class InitializerBuilder {
        /**
         * Both providers are ignored here, whereas Stetho keeps them for its dumpapp and inspector
         * servers.
         */
        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) { return this; }
        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) { return this; }
        public Initializer build() { return new Initializer(); }
    }

    public static final class DefaultDumperPluginsBuilder {
        private final List<DumperPlugin> plugins = new ArrayList<>();
        public DefaultDumperPluginsBuilder(Context context) { }
        public DefaultDumperPluginsBuilder provide(DumperPlugin plugin) { plugins.add(plugin); return this; }
        public Iterable<DumperPlugin> finish() { return plugins; }
    }

    public static final class DefaultInspectorModulesBuilder {
        public DefaultInspectorModulesBuilder(Context context) { }
        /**
         * Empty here, whereas Stetho's builder gives its default inspector modules.
         */
        public Iterable<ChromeDevtoolsDomain> finish() { return new ArrayList<>(); }
    }
}
