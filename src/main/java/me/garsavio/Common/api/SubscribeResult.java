/*
 * Plain holder returned by InfoChannelSubscribeRequest; success defaults to false.
 */
package me.garsavio.Common.api;

public class SubscribeResult {
	/**
	 * 表示订阅请求是否成功
	 */
	public boolean success;
}
