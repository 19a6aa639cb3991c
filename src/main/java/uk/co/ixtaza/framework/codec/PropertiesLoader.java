package uk.co.ixtaza.framework.codec;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Static, lazily loaded key/value store read once from the asset named by fileName.
 */
public class PropertiesLoader
{
	private static Properties properties;
	private static String fileName = "default.properties";
	private static Context context;
	
	/**
	 * Set the read context, this context will be used
	 * to read the property file.  Ensure you call this
	 * before calling anything else really.
	 * @param context ApplicationContext
	 */
	public static void setContext(Context context)
	{
		// Must run before the first lookup, because the first lookup caches its result: without a
		// context an empty set is cached and every key then reads as missing.
		PropertiesLoader.context = context;
	}
	
	/**
	 * Get a property value
	 * @param propertyName
	 * @return Property value
	 */
	public static String getProperty(String propertyName)
	{
		// A missing key yields "" rather than null, so callers can always trim and parse.
		return getProperties().getProperty(propertyName, "").trim();
	}
	
	/**
	 * Get property int value
	 * @param propertyName
	 * @return value
	 */
	public static int getInt(String propertyName)
	{
		int value = 0;
		
		String valueStr = getProperty(propertyName);
		
		try
		{
			value = Integer.parseInt(valueStr);
		}
		catch(NumberFormatException e)
		{
			value = 0;
		}
		
		return value;
	}
	
	/**
	 * Returns true if the value of a key is the number 1,
	 * otherwise the value is parsed as a boolean
	 * @param propertyName
	 * @return boolean
	 */
	public static boolean getBoolean(String propertyName)
	{
		String valueStr;
		boolean value = true;
		int i = getInt(propertyName);
		
		if (i != 1){
			valueStr = getProperty(propertyName);					
			
			try {						
				value = Boolean.parseBoolean(valueStr);				
			}
			catch(Exception e) {				
				value = false;
			}
		}
		
		return value;
	}
	
	/**
	 * Get the properties loaded from disk
	 * @return Properties instance
	 */
	public static Properties getProperties()
	{
		if (properties == null){
			loadProperties();
		}	
		
		return properties;	
	}
	
	/**
	 * Load the properties from file
	 */
	private static void loadProperties(){
		InputStream inputStream = null;
		
		
		if (inputStream == null)
		{
			try 
			{
				if (context != null)
					inputStream = context.getAssets().open(fileName);
				else
					Log.w("[PropertiesLoader]", "Please call setReadContext first!!");
			}
			catch (Exception e) 
			{
	
			}
		}
			
		properties = new Properties();
		
		try {
			if (inputStream != null) {
				properties.load(inputStream);
				inputStream.close();
			}
		} 
		catch (IOException e) 
		{
			Log.w("[PropertiesLoader]", "Failed to load config file!");
		}
	}
}
