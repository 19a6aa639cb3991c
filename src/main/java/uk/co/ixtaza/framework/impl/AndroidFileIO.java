/*
 * Gives read access to bundled assets, plus read and write streams for files under the external
 * storage root. Callers pass names relative to that root and must close the streams themselves.
 */
package uk.co.ixtaza.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.ixtaza.framework.AssetLoader;

public class AndroidFileIO implements AssetLoader {
	AssetManager assets;
	String externalStoragePath;
	
	public AndroidFileIO(AssetManager assets) 
	{
		this.assets = assets;
		// Ends in a separator, so a name such as saves/a.dat joins to the root followed by
		// saves/a.dat.
		this.externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
	
	@Override
	public InputStream readAsset(String fileName) 
		{
		try {
			return assets.open(fileName);
		} catch (IOException e) {
			// Type inference makes T a RuntimeException here, so the checked IOException leaves
			// readAsset unwrapped without being declared; the RuntimeException return type only
			// lets the call be written as a throw.
			throw AndroidFileIO.<RuntimeException>sneakyThrow(e);
		}
	}

	@Override
	public InputStream readFile(String fileName) throws FileNotFoundException 
	{
		return new FileInputStream(externalStoragePath + fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws FileNotFoundException 
	{
		return new FileOutputStream(externalStoragePath + fileName);
	}

	/**
	 * Rethrows the given exception unchecked, without wrapping it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T 
	{
		throw (T) thrown;
	}
}
