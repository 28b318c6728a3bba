package com.lanmenix.adelantado2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
