package com.fenvedex.code.smooth.camera;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
