/*
 * Lazily loads default.properties into a static Properties object the first time any value is
 * requested. It reads the file from the classpath next to this class, or, when that is absent,
 * from the app assets through a context that setReadContext must supply before the first lookup.
 */
package uk.co.ixtaza.ads.mix;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JoyAdProperty 
{
	private static final String 	TAG = "JoyAdProperty";
	private static final String 	PREF_FILE = "default.properties";
	
	private static Properties 		mProps 	 = null;
	private static Context 			mContext = null;

	
	public static void setReadContext(Context context)
	{
		mContext = context;	
	}
	
	public static String get(String key)
	{
		
		String str = null;
		String dft = "";
		
		// A missing key yields "", and the value is trimmed.
		str = get().getProperty(key,dft).trim();
		
		return str;
	}
	
	
	public static Properties get() 
	{
		if (mProps == null)
			loadProps();
		
		return mProps;
	}

	
	private static void loadProps()
	{
		InputStream inputStream = null;
		
	    try{inputStream = JoyAdProperty.class.getResourceAsStream(PREF_FILE);} catch(Exception e) {}	
	    if (inputStream == null)
	    {
	    	Log.d(TAG, "Read cfg from assets!!");	

	    	try
	    	{
	    		if(mContext != null)
	    			inputStream = mContext.getAssets().open(PREF_FILE);
	    		else
	    			Log.w(TAG, "Please call setReadContext first!!");	    		
	    	} catch(Exception e){}	    	
 	    }    
	    
		// mProps is assigned even when no stream is found, so a failed load is never retried, and
		// every later lookup returns "" until the process restarts.
		mProps = new Properties();
		if (inputStream == null) {
			Log.w(TAG, "Load property file failed");
			return;
		}
		try {
			mProps.load(inputStream);
			inputStream.close();
		
		} catch (IOException e) {
			Log.w(TAG, "Load property file failed");
		}
	}
}
