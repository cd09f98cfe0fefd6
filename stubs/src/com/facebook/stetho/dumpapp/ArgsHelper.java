// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho.dumpapp;

import java.util.Iterator;

public final class ArgsHelper {
    public static String nextOptionalArg(Iterator<String> args, String defaultValue) {
        return args.hasNext() ? args.next() : defaultValue;
    }
}
