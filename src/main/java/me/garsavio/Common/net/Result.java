/*
 * Wraps any value a request produced; it is handed to ApiRequest.deliverResult on the main thread.
 */
package me.garsavio.Common.net;

public class Result {

  private Object value;

  public Result(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }
}
