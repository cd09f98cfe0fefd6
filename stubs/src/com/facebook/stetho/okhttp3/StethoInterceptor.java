// Stand-in for Facebook Stetho (debug bridge, not served by the registry): only the members the app calls.
package com.facebook.stetho.okhttp3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Passes each request through unchanged. */
public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException { return chain.proceed(chain.request()); }
}
