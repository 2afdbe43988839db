/*
 * Fixed build constants that mark a release, non-debug build, with its application id and its
 * version code and name.
 */
package com.dalrizo.app;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrenor.DalrizoFashion";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.4.6";
}
