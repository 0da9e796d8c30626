/*
 * Carries a failed request and its exception to the main thread as message what 2.
 */
package me.garsavio.Common.net;

class ErrorMessage {

  public ApiRequest request;
  public Exception error;

  public ErrorMessage(ApiRequest request, Exception error) {
    this.request = request;
    this.error = error;
  }

}
