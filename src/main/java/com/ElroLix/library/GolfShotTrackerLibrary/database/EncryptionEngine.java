/*
 * The key and the random source are static, so every encrypt and decrypt uses the key from the
 * most recent constructor call. An EncryptionEngine has to be constructed before either static
 * method is used. encrypt draws a fresh 16-byte IV on every call, so the same plain text gives
 * different output each time, and decrypt splits that IV off the front of the decoded bytes.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a random IV in front of the cipher text, as Base64 text. The key is the
 * first 16 bytes of the SHA-256 of the key phrase; the constructor sets it for every caller.
 */
public final class EncryptionEngine {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final SecureRandom random = new SecureRandom();
	private static SecretKeySpec key;

	public EncryptionEngine(String keyPhrase) {
		try {
			// SHA-256 gives 32 bytes; copyOf keeps the first 16, which makes an AES-128 key.
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(keyPhrase.getBytes(UTF8));
			key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encrypt(byte[] plain) {
		try {
			byte[] iv = new byte[16];
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plain);
			byte[] out = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return ShotTrackerUtils.encodeBase64(out);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns "" for text that does not decrypt under the current key.
	 */
	public static String decrypt(String coded) {
		try {
			byte[] in = ShotTrackerUtils.decodeBase64(coded.trim());
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The first 16 decoded bytes are the IV that encrypt wrote; the rest is the cipher
			// text.
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
			return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
		} catch (Exception e) {
			return "";
		}
	}
}
