/*
 * Checked exception for AesEncryptor failures that records which encryptor raised it, with or
 * without a cause.
 */
package uk.co.ixtaza.framework.impl;

public class EncryptionException extends Exception
{
final AesEncryptor encryptor;

public EncryptionException(AesEncryptor encryptor, String message, Exception cause)
	{
	super(message, cause);
	this.encryptor = encryptor;
	}

public EncryptionException(AesEncryptor encryptor, String message)
	{
	super(message);
	this.encryptor = encryptor;
	}
}
