package com.torsatix.iqcreator.eng;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
