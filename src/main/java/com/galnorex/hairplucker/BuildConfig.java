package com.galnorex.hairplucker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
