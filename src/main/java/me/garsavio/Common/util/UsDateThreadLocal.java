/*
 * Per-thread holder that builds a month/day/year SimpleDateFormat the first time each thread calls
 * get().
 */
package me.garsavio.Common.util;

import java.text.SimpleDateFormat;

final class UsDateThreadLocal extends ThreadLocal {

  @Override
  protected Object initialValue() {
    return this.createFormat();
  }

  protected SimpleDateFormat createFormat() {
    return new SimpleDateFormat("MM/dd/yyyy");
  }

}
