// Stand-in for Remote Config's fetch handler under the short name the app's merged callback
// classes use: its backoff table (j) and its fetch-response type (a_3). No fetch ever runs.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static final int[] j = new int[0];

    public static final class a_3 {}
}
