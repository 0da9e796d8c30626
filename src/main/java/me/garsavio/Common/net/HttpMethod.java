package me.garsavio.Common.net;

/**
 * The HTTP verbs an ApiRequest can be sent with.
 */
public enum HttpMethod {
	/**
	 * ApiRequest sends any method but Post and Delete as a GET.
	 */
	Get, Post, Delete
}
