package com.drameto.ksandriodapp;

public final class BuildConfig {

  public static final String APPLICATION_ID = "com.drameto.tq_22_mid";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tq_22_mid";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;
}
