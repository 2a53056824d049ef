package com.ixderix.RabiRun.mobileMM;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
