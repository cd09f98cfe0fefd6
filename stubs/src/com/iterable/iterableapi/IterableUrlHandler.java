// Stand-in for the Iterable SDK (push/marketing, not served by the registry): only the members the app calls.
package com.iterable.iterableapi;

import android.net.Uri;

public interface IterableUrlHandler {
    boolean handleIterableURL(Uri uri, IterableActionContext actionContext);
}
