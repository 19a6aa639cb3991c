package uk.co.ixtaza.framework.codec;

/**
 * Base64 text of binary data, as AesEncryptor hands on its cipher output.
 */
public class Base64 {
	public static String encode(byte[] data) {
		// Standard alphabet with '=' padding and no line breaks.
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
