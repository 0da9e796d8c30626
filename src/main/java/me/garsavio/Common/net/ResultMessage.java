/*
 * Carries a request and its Result to the main thread as message what 1.
 */
package me.garsavio.Common.net;

class ResultMessage {

  public ApiRequest request;
  public Object payload;

  public ResultMessage(ApiRequest _request,
      Object _object, long sequence) {
    request = _request;
    payload = _object;
  }

}
