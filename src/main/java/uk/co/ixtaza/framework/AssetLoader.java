package uk.co.ixtaza.framework;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the app's assets and reads and writes files in storage.
 */
public interface AssetLoader {
	InputStream readAsset(String fileName);

	/**
	 * Only the storage calls declare FileNotFoundException; readAsset declares no checked
	 * exception.
	 */
	InputStream readFile(String fileName) throws FileNotFoundException;

	OutputStream writeFile(String fileName) throws FileNotFoundException;
}
