package com.oppo.oremote.message;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
