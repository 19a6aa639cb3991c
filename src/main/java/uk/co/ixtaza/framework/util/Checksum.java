package uk.co.ixtaza.framework.util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The save file's integrity values: encode gives a value's bytes, hash folds an MD5 digest of
 * bytes into a long, and hashValues hashes a list of values (the level stars) the same way.
 */
public class Checksum {
	/** The eight bytes of value, most significant first. */
	public static byte[] encode(long value) {
		return ByteBuffer.allocate(8).putLong(value).array();
	}

	/** The first eight bytes of the MD5 digest of data, as a long. */
	public static long hash(byte[] data) {
		try {
			// MD5 gives 16 bytes; getLong reads the first eight, most significant first, and drops
			// the rest.
			return ByteBuffer.wrap(MessageDigest.getInstance("MD5").digest(data)).getLong();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	/** The hash of the values written as four bytes each, most significant first. */
	public static long hashValues(int[] values) {
		ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
		// Order matters: {1, 2} is hashed as the bytes 00 00 00 01 00 00 00 02, not as those of
		// {2, 1}.
		for (int value : values)
			buffer.putInt(value);
		return hash(buffer.array());
	}
}
