// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho;

public interface InspectorModulesProvider {
    Iterable<com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain> get();
}
