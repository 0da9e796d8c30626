/*
 * Stand-in for the Tencent QQ sign-in SDK (com.tencent.tauth), which this build cannot have; it
 * keeps the obfuscated names the app's code calls. It never signs anyone in.
 */
package com.tencent.tauth.a;

/**
 * The result a successful token call delivers; a() is the token it carries. The stand-in never
 * succeeds, so it never makes one.
 */
public abstract class a_2 {
	public abstract String a();
}
