package com.valvavio.experianinfotech;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
