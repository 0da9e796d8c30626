/*
 * Static logging hook whose body is empty, so calls have no effect.
 */
package me.garsavio.Common.util;

public class DebugLogger {

  private static final String TAG = DebugLogger.class.getSimpleName();
  
  public static void log(Object msg) {
  }
}
