/*
 * Per-thread holder that builds a year-month-day SimpleDateFormat the first time each thread calls
 * get().
 */
package me.garsavio.Common.util;

import java.text.SimpleDateFormat;

final class IsoDateThreadLocal extends ThreadLocal {

  @Override
  protected Object initialValue() {
    return this.createFormat();
  }

  protected SimpleDateFormat createFormat() {
    return new SimpleDateFormat("yyyy-MM-dd");
  }
}
