/*
 * Stand-in for the RSA helper of the Alipay client SDK (com.alipay.client.security), which this
 * build cannot have. It only signs and decrypts with the merchant's own RSA key, for real, with the
 * JDK's java.security and javax.crypto; it talks to no one and makes no payment.
 */
package com.alipay.client.security;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public final class RSASignature {

	private RSASignature() {
	}

	/**
	 * Signs content with SHA1withRSA under privateKey (a Base64 PKCS#8 RSA key) and returns the
	 * signature in Base64. content is taken as bytes in charset, or in UTF-8 when charset is
	 * empty. A key that cannot be read gives an empty signature, which no gateway accepts; the
	 * callers use the result as it is.
	 */
	public static String a(String content, String privateKey, String charset) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(readKey(privateKey));
			Charset cs = charset == null || charset.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charset);
			signature.update(content.getBytes(cs));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Decrypts content (Base64 of RSA/PKCS#1 blocks, each as long as the key's modulus) with
	 * privateKey and returns the text in UTF-8. Throws when the key or the data cannot be read.
	 */
	public static String a(String content, String privateKey) throws Exception {
		PrivateKey key = readKey(privateKey);
		int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
		byte[] data = Base64.getMimeDecoder().decode(content);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static PrivateKey readKey(String privateKey) throws Exception {
		byte[] der = Base64.getMimeDecoder().decode(privateKey);
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
	}
}
