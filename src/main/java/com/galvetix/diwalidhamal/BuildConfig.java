package com.galvetix.diwalidhamal;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
