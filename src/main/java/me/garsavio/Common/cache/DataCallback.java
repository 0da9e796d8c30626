package me.garsavio.Common.cache;

/**
 * 数据请求的回调。
 */
public interface DataCallback {

	/**
	 * 请求完成时回调
	 * @param data 请求的数据
	 * @param e 异常
	 */
	void onComplete(final Object data, final Exception e);
}
