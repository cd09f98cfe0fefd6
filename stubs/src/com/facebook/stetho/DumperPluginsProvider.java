// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho;

public interface DumperPluginsProvider {
    Iterable<com.facebook.stetho.dumpapp.DumperPlugin> get();
}
