package com.rennero.sniperhunt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
