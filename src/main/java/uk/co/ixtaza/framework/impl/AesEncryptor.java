/*
 * Encrypts strings or byte arrays with AES under a key built from a string's bytes, and returns
 * the ciphertext as Base64 text. init must succeed once before either encrypt overload: it builds
 * the key spec and the cipher and sets the initialized flag, and both encrypt methods refuse to
 * run without that flag. Each encrypt call re-initializes the shared cipher in encrypt mode before
 * doFinal. Every checked crypto failure is rethrown as EncryptionException carrying this
 * encryptor.
 */
package uk.co.ixtaza.framework.impl;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import uk.co.ixtaza.framework.codec.Base64;

public class AesEncryptor
{
/**
 * Set only by a successful init; both encrypt overloads check it before touching the cipher.
 */
boolean initialized = false;

String key = "DEFAULT";
SecretKeySpec keySpec = null;
KeyGenerator keyGenerator = null;
Cipher cipher = null;

public AesEncryptor(String key)
	{
    this.key = key;
    }

public void init() throws EncryptionException
	{
    try {
        // The key bytes use the platform default charset, and AES needs 16, 24 or 32 of them; a
        // wrong length is not caught here but surfaces as InvalidKeyException from cipher.init in
        // encrypt.
        byte[] bytes = key.getBytes();
        
        this.keySpec = new SecretKeySpec(bytes, "AES");
        this.cipher = Cipher.getInstance("AES");
    
        initialized = true;
        }
    catch (NoSuchAlgorithmException e) {
        throw new EncryptionException(this, "Failed to init!", e);
        }
    catch (NoSuchPaddingException e)
    	{
        throw new EncryptionException(this, "Failed to init!", e);
        }
	}

public String encrypt(String data) throws EncryptionException
	{
	if (!initialized)
	    throw new EncryptionException(this, "Encrypt failed. Not initialized.");
        
	try {
	    // Initializing on every call gives each encryption a fresh cipher state.
	    cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
	    // A null data throws NullPointerException here, outside the wrapped exceptions.
	    byte[] srcBytes = data.getBytes();
	    byte[] encryptBytes = cipher.doFinal(srcBytes);

	    // Base64 turns the raw cipher bytes into text that can be stored or passed as a String.
	    String encryptedString = Base64.encode(encryptBytes);
	    return encryptedString;
	    }
	catch (InvalidKeyException e) {
	    throw new EncryptionException(this, "Encrypt failed. Invalid key.", e);
	    }
	catch (BadPaddingException e) {
	    throw new EncryptionException(this, "Encrypt failed. Bad padding.", e);
	    }
	catch (IllegalBlockSizeException e) {
	    throw new EncryptionException(this, "Encrypt failed. Illegal block size.", e);
	    }
	}


/**
 * Same steps as the String overload, minus the conversion of text to bytes.
 */
public String encrypt(byte[] srcBytes) throws EncryptionException
	{
	if (!initialized)
	    throw new EncryptionException(this, "Encrypt failed. Not initialized.");
        
	try {
	    cipher.init(Cipher.ENCRYPT_MODE, this.keySpec);
	    byte[] encryptBytes = cipher.doFinal(srcBytes);

	    String encryptedString = Base64.encode(encryptBytes);
	    return encryptedString;
	    }
	catch (InvalidKeyException e) {
	    throw new EncryptionException(this, "Encrypt failed. Invalid key.", e);
	    }
	catch (BadPaddingException e) {
	    throw new EncryptionException(this, "Encrypt failed. Bad padding.", e);
	    }
	catch (IllegalBlockSizeException e) {
	    throw new EncryptionException(this, "Encrypt failed. Illegal block size.", e);
	    }
	}
}
