/*
 * Holds process-wide, mutable static settings that other code reads and writes directly with no
 * locking: whether a native library is loaded, that library's file name, and an offline data path.
 * getClassLoader returns the loader that loaded this class after a fixed run of Tracer calls.
 */
package com.autonavi.config;

import unnamed.Tracer;

public class AMapBuildConfig {
  /**
   * Starts false and nothing in this class sets it, so whatever code loads the native library must
   * set it for readers to see true.
   */
  public static boolean isSoLoaded = false;
  
  /**
   * Public and non-final, so a caller may swap the name before loading, and every reader in the
   * process then sees the change.
   */
  public static String SO_FILENAME = "AMapSDK_NAVI_v8_1_0";
  
  /**
   * Null until assigned elsewhere, so readers must handle the null case.
   */
  public static String mOfflineDataFilePath = null;
  
  public static ClassLoader getClassLoader() {
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.mark();
    Tracer.markCode(0);
    Tracer.markCode(0);
    // The Tracer calls above pass only constants and ignore results, so the returned loader
    // depends only on this class; Java returns null here if the bootstrap loader loaded it.
    ClassLoader classLoader = AMapBuildConfig.class.getClassLoader();
    return classLoader;
  }
}
