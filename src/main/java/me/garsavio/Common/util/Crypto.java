/*
 * Reversibly scrambles strings with small-number RSA over Base64 text, and computes MD5 hashes.
 * encrypt Base64-encodes the input and packs each pair of Base64 digits into one number (100 *
 * first + second). It raises that number to the public exponent modulo n with modPow, writes the
 * result as two bytes and Base64-encodes those bytes. decrypt runs the same steps backwards with
 * the private exponent, so both sides must use the same key arrays.
 */
package me.garsavio.Common.util;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

public class Crypto {
	// a small key pair of this build's own ({n, e} and {p, q, d}), which the push server replacement
	// shares; the original values are not in the source
	private final static int[] encryptKeys = new int[] { 11021, 5 };
	private final static int[] decryptKeys = new int[] { 103, 107, 4325 };

	/**
	 * Maps 0..63 back to Base64 characters, and 64 and above to '=', so decrypt restores the
	 * padding. Example: 27 gives 'b'.
	 */
	private static byte toBase64Char(int b) {
		if (b < 0) {
			b += 256;
		}
		if (b < 26) {
			return (byte) (b + 'A');
		} else if (b < 52) {
			return (byte) (b - 26 + 'a');
		} else if (b < 62) {
			return (byte) (b - 52 + '0');
		} else if (b == 62) {
			return '+';
		} else if (b == 63) {
			return '/';
		} else {
			return '=';
		}
	}

	/**
	 * Inverse of toBase64Char. '=' and any byte outside the Base64 alphabet give 64.
	 */
	private static int fromBase64Char(byte b) {
		if (b >= 'A' && b <= 'Z') {
			return b - 'A';
		} else if (b >= 'a' && b <= 'z') {
			return b + 26 - 'a';
		} else if (b >= '0' && b <= '9') {
			return b + 52 - '0';
		} else if (b == '+') {
			return 62;
		} else if (b == '/') {
			return 63;
		} else {
			return 64;
		}
	}

	/**
	 * Square-and-multiply: it stores the exponent's bits low bit first, then walks them high to
	 * low. Example modPow(3, 5, 7): bits 101, a goes 1→3, then 2, then 4→5, and 3^5 = 243 ≡ 5 mod
	 * 7.
	 */
	private static int modPow(int base, int power, int modulus) {
		int[] bits = new int[32];
		int c = 0;
		int i = power;
		while (i > 0) {
			bits[c] = i % 2;
			i /= 2;
			c++;
		}

		int a = 1;
		for (i = 0; i < c; i++) {
			a = (a * a) % modulus;
			if (bits[c - i - 1] == 1) {
				a = (a * base) % modulus;
			}
		}
		return a;
	}

	public static String encrypt(String password) {
		Base64 base64 = new Base64();
		byte[] encoded = base64.encode(password.getBytes());
		byte[] encrypted = new byte[2 * (encoded.length / 2)];

		for (int i = 0; i < encrypted.length / 2; i++) {
			// Packed values are at most 6464 (two '=' give 64 each), which is below n; that is
			// what lets decrypt recover them. Example: 'B','C' pack to 102.
			int c = modPow(
					100 * Crypto.fromBase64Char(encoded[2 * i])
							+ Crypto.fromBase64Char(encoded[2 * i + 1]),
					Crypto.encryptKeys[1], Crypto.encryptKeys[0]);
			// c is below n, so it fits in two bytes. Example: 1000 becomes 3 and 232.
			encrypted[2 * i] = (byte) (c / 256);
			encrypted[2 * i + 1] = (byte) (c % 256);
		}

		Base64 base64dash = new Base64();
		return new String(base64dash.encode(encrypted));
	}

	private static String hash(String input, String algorithm) {
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(input.getBytes());
			// Signum 1 reads the digest as a positive number before it is rendered in hex.
			BigInteger bi = new BigInteger(1, md.digest());
			result = bi.toString(16);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String decrypt(String encrypted) {
		System.out.println("decrypting");
		Base64 base64dash = new Base64();
		byte[] encoded = base64dash.decode(encrypted.getBytes());
		byte[] decoded = new byte[encoded.length];
		for (int i = 0; i < encoded.length / 2; i++) {
			// Java bytes are signed, so adding 256 restores 0..255 before the pair is rebuilt as
			// 256 * high + low.
			int b2 = encoded[2 * i];
			if (b2 < 0) {
				b2 += 256;
			}
			int b1 = encoded[2 * i + 1];
			if (b1 < 0) {
				b1 += 256;
			}
			int c = modPow(256 * b2 + b1, Crypto.decryptKeys[2],
					encryptKeys[0]);
			// Splitting by 100 undoes encrypt's packing: 102 gives digits 1 and 2, which are 'B'
			// and 'C'.
			decoded[2 * i] = Crypto.toBase64Char(c / 100);
			decoded[2 * i + 1] = Crypto.toBase64Char(c % 100);
		}
		Base64 base64 = new Base64();
		return new String(base64.decode(decoded));
	}

	public static String md5(String input) {
		return hash(input, "MD5");
	}
}
