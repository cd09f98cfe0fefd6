package com.ixdabex.honeyandroid;

/** Build constants (the Gradle build generated this class; the code inlines the "release" build type). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixdabex.honeyandroid";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.19.0";
}
