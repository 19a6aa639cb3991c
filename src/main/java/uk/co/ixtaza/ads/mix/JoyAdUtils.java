/*
 * Loads an image from the classpath or the app assets and scales it from a base density to the
 * screen's densityDpi. It returns a BitmapDrawable targeted at that density, or null when the file
 * is missing or cannot be decoded.
 */
package uk.co.ixtaza.ads.mix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.io.InputStream;

public class JoyAdUtils {

	public static BitmapDrawable GetPicFromFile(Activity activity,String fileName) {
		// baseBpi 2 means the image is treated as drawn for 160 dpi.
		return GetPicFromFile(activity, fileName, 2);
	}
	
	public static BitmapDrawable GetPicFromFile(Activity activity,String fileName, int baseBpi) 
	{
		Bitmap bitmap = null;
		InputStream inputStream = null;

	    try{inputStream = JoyAdProperty.class.getResourceAsStream(fileName);} catch(Exception e) {}	
	    if (inputStream == null)
	    {
	    	try { inputStream = activity.getAssets().open(fileName); } catch (Exception e) { }
	    }	
	    
	    int w = 320;
	    // baseBpi from 1 to 7 maps to a base of 80 to 560 dpi, and any other value falls back to
	    // 320.
	    if (baseBpi >= 1 && baseBpi <= 7)
			w = 80 * baseBpi;

	    BitmapDrawable result = null;
	    DisplayMetrics dm = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
	    
	    if (inputStream != null)
	    {
			bitmap = BitmapFactory.decodeStream(inputStream);	    	
			try { inputStream.close(); } catch (Exception e) { }
			if(bitmap != null)
			{
			    int width = bitmap.getWidth();
			    int height = bitmap.getHeight();
			    // The scale is the screen dpi over the base. For example, 480 dpi with baseBpi 2
			    // gives 480/160 = 3.0, so a 100x50 image becomes 300x150.
			    float scaleRate = (float) dm.densityDpi / w;
			    
			    Matrix matrix = new Matrix();
			    matrix.postScale(scaleRate, scaleRate);

			    try 
			    {
			    	  bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);  
			    }
			    catch (IllegalArgumentException ex)
			    {
			    	matrix = new Matrix();
		    		matrix.postScale(1.0f, 1.0f);
				    try 
				    {
				    	bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true); 
				    }
				    catch (IllegalArgumentException ex2)
				    {
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height); 
				    }
			    }  					
			}
	    }
	    
	    if (bitmap != null)
	    {
	        result = new BitmapDrawable(bitmap);
	        // The target density is set to the screen's, matching the dpi the bitmap was scaled
	        // to.
	        result.setTargetDensity(dm.densityDpi);
	    }	    
	    
	    return result;
	}
}
