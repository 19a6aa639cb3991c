/*
 * Fetches ad configuration by posting locale and device details to a configurable server. It
 * stores the "initdata" and "showdata" JSON objects as key/value pairs in two separate
 * SharedPreferences files. loadAdPriority must run first, because it sets the static context that
 * the device getters, saveData and every stored-data reader rely on. getString instead asks the
 * server directly and returns one initdata value without storing it. All network work runs on the
 * caller's thread.
 */
package uk.co.ixtaza.ads.mix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JoyAdPriorityPref {

	private static final String TAG = "JoyAdPriorityPref";
	private static final String PREF_FILE = "JoyAdUnion.cfg";
	private static final String INIT_PREF_FILE = "JoyAdUnionInit.cfg";
	private static final String BANNERTYPE_PREF_FILE = "JoyBannerAdType.cfg";
	private static final String LAST_UPDATE_TIME = "last_update";
	private static JSONObject haveSupportJsonObject = null;
	private static String PRIORITY_URL = null;
	private static final long INVALID_TIME = 0L;
	private static Context mContext = null;
	
	/**
	 * Load AdPriority Data
	 * @param context
	 * @param Url
	 * @return false if it is the first time run( with no AdPriority data yet)
	 */
	public static boolean loadAdPriority(Context context,String Url) {
		SharedPreferences lp = context.getSharedPreferences(BANNERTYPE_PREF_FILE, Context.MODE_PRIVATE);
		// The default is -1, so a device that has never stored a timestamp falls into the
		// first-run branch.
		long last_update = lp.getLong(LAST_UPDATE_TIME, INVALID_TIME-1);
		long nowTime = System.currentTimeMillis();
		
		// The context is set before loadFromSrv, because genLocalInfo and saveData both read it.
		mContext = context;
		
		if(last_update > INVALID_TIME) {
			// Unless the clock has gone backwards, this is true on every call. For example, last
			// 1000 and now 5000 gives 4000 >= 0, so the server is contacted again each time.
			if(nowTime - last_update >= 0){
				loadFromSrv(BANNERTYPE_PREF_FILE);
				Log.d(TAG,"LoadAdPriority data from srv!");
			}
			return true;
		}else{
			// On the first run the timestamp is written before the fetch, so the next call takes
			// the first branch even if this fetch fails. A successful saveData later overwrites
			// it.
			lp.edit().putLong(LAST_UPDATE_TIME, nowTime).commit();
			loadFromSrv(BANNERTYPE_PREF_FILE);
			return false;
		}
	}

	private static void loadFromSrv(String fileName)
	{
		List<NameValuePair> servParams = genLocalInfo();
		
		String str = null;

		// A non-blank PRIORITY_URL property overrides the built-in default address.
		String tempStr = JoyAdProperty.get("PRIORITY_URL").trim();

		if ((tempStr != null) && (!tempStr.equals("")))
		{
			PRIORITY_URL = tempStr;
		}
		else
		{
			PRIORITY_URL = "https://config.example";
		}
		
		str = JoyAdHttp.post(PRIORITY_URL,servParams);

		Log.i(TAG, "Receive Json : "  + str);
		// An empty or failed response returns early, so the previously stored files stay as they
		// were.
		if(str==null || str.trim().equals(""))
		{
			Log.d(TAG,"Get str from server failed !");
			return;
		}
		
		if(null == mContext){
			Log.w(TAG, "Please LoadAdPriority first!");
			return;
		}

		
		try{
			// A body with no colon is treated as holding no settings, and both files are reset.
			if(str.contains(":")){
				JSONObject json = new JSONObject(str);

				// A missing or non-object "initdata" resets the init file, and "showdata" is
				// handled the same way for fileName.
				if(json.optJSONObject("initdata") != null){
					saveData(json.getJSONObject("initdata"), INIT_PREF_FILE);
					Log.d(TAG,"INITDATA NOT null");
				}else{
					saveData(null, INIT_PREF_FILE);
					Log.w(TAG,"INITADTA is null");
				}

				if(json.optJSONObject("showdata") != null)
				{
					saveData(json.getJSONObject("showdata"),fileName);
					Log.d(TAG,"showdata NOT null");
				}else
				{
					saveData(null,fileName);
					Log.w(TAG,"showdata is null");
				}	
			
			}else{
				saveData(null, INIT_PREF_FILE);
				saveData(null,fileName);
			}
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Save Data
	 * @param jd
	 * @param mPrefFile
	 */
	private static void saveData(JSONObject jd,String mPrefFile){
		try{
			SharedPreferences lp = mContext.getSharedPreferences(mPrefFile, Context.MODE_PRIVATE);
			if(lp != null){
				long nowTime = System.currentTimeMillis();
				lp.edit().clear().commit();
				lp.edit().putLong(LAST_UPDATE_TIME, nowTime).commit();
				
				Iterator<String> it = jd.keys();
				while(it.hasNext()){
					String key = it.next();
					String value = jd.getString(key);
					if(value != null && !value.trim().equals(""))
						lp.edit().putString(key, value).commit();
				}
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Country and language are always sent, and the device fields are added only when a context
	 * exists. If any getter throws, the pairs gathered so far are returned.
	 */
	private static List<NameValuePair> genLocalInfo(){
		List<NameValuePair> milList = new ArrayList<NameValuePair>();

		try
		{
			milList.add(new BasicNameValuePair("country",		Locale.getDefault().getCountry()));
			milList.add(new BasicNameValuePair("language",		Locale.getDefault().getLanguage()));

			if (mContext != null)
			{
				TelephonyManager teleMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

				milList.add(new BasicNameValuePair("imei", getImei()));
				milList.add(new BasicNameValuePair("imsi", getImsi()));
				milList.add(new BasicNameValuePair("os", "android"));
				milList.add(new BasicNameValuePair("packname", getPackname()));
				milList.add(new BasicNameValuePair("android_id", getAndroidId()));
				milList.add(new BasicNameValuePair("screen_size", getScreenSize()));
				milList.add(new BasicNameValuePair("os_version", Build.VERSION.SDK_INT + ""));

				milList.add(new BasicNameValuePair("carrier", getCarrier()));
			}
			else
			{
				Log.w(TAG, "Context null.");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return milList;
	}
	
	private static String getImei()
	{
		// The literal string "null" marks an unavailable value. getDeviceId can still return a
		// real null.
		String imei = "null";

		if (mContext != null)
		{
			TelephonyManager teleMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (teleMgr != null)
			{
				imei = teleMgr.getDeviceId();
			}
		}
		else
		{
			Log.w(TAG, "Failed to get imei  , did you forgot to init context?");
		}

		return imei;
	}
	
	private static String getImsi()
	{
		String imsi = "null";

		if (mContext != null)
		{
			TelephonyManager teleMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

			// A blank subscriber ID is treated like a missing one, and the "null" text is kept.
			if ((teleMgr != null) && (teleMgr.getSubscriberId() != null) && (!teleMgr.getSubscriberId().trim().equals("")))
			{
				imsi = teleMgr.getSubscriberId();
			}
		}
		else
		{
			Log.w(TAG, "Failed to get imsi, did you forgot to init context?");
		}

		return imsi;
	}
	
	public static String getPackname()
	{
		String packname = "null";

		if (mContext != null)
		{
			packname = mContext.getPackageName();
		}
		else
		{
			Log.e(TAG, "Failed to get package name , did you forgot to init context?");
		}

		return packname;
	}
	
	private static String getAndroidId()
	{
		String androidId = "null";

		if (mContext != null)
		{
			androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		else
		{
			Log.w(TAG, "Failed to get android id , did you forgot to init context?");
		}

		return androidId;
	}
	
	private static String getScreenSize()
	{
		String screenSize = "null";

		if (mContext != null)
		{
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			manager.getDefaultDisplay().getMetrics(dm);

			// The size is reported as width*height in pixels, for example "1080*1920".
			screenSize = dm.widthPixels + "*" + dm.heightPixels;
		}
		else
		{
			Log.w(TAG, "Failed to get screen size, did you forgot to init context?");
		}

		return screenSize;
	}	
	
	public static String get(String key){
		return getData(key,PREF_FILE);
	}
	
	public static String getInitData(String key){
		return getData(key,INIT_PREF_FILE);
	}
	
	/**
	 * Banner and interstitial lookups read the same file, which holds the stored "showdata" keys.
	 */
	public static String getBannerType(String key){
		return getData(key,BANNERTYPE_PREF_FILE);
	}
	
	public static String getInterstitialType(String key){
		return getData(key,BANNERTYPE_PREF_FILE);
	}
	
	/**
	 * Get the data by Pref File
	 * @param key
	 * @param mPrefFile
	 * @return
	 */
	public static String getData(String key,String mPrefFile){
		if(null == mContext){
			Log.w(TAG, "Please LoadAdPriority first!");
			return null;
		}
		
		String value = null;
		SharedPreferences lp = mContext.getSharedPreferences(mPrefFile, Context.MODE_PRIVATE);
		if(lp != null)
			value = lp.getString(key, "");
		return value;
	}
	
/**
 * Get Ad Priority from Server
 * @param key
 * @return
 */
	public static String getString(String key)
	{
		String value = null;
		List<NameValuePair> servParams = genLocalInfo();
		
		String str = null;
		String tempStr = JoyAdProperty.get("PRIORITY_URL").trim();

		if ((tempStr != null) && (!tempStr.equals("")))
		{
			PRIORITY_URL = tempStr;
		}
		else
		{
			PRIORITY_URL = "https://priority.example/update";
		}
		
		str = JoyAdHttp.post(PRIORITY_URL,servParams);

		if ((str == null) || (str.trim().equals("")))
		{
			Log.w(TAG, "Get str from server failed !");
			return value;
		}
		
		try
		{
			if (str.contains(":"))
			{
				JSONObject json = new JSONObject(str);

				if (json.optJSONObject("initdata") != null)
				{
					haveSupportJsonObject = json.getJSONObject("initdata");
					if (haveSupportJsonObject.has(key))
						value = haveSupportJsonObject.getString(key);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return value;
	}	
	
	public static String getCarrier()
	{
		String carrier = "null";
		if (mContext != null)
		{		
			TelephonyManager   tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
			if (tm != null)
			{
				if (tm.getSimState() == TelephonyManager.SIM_STATE_READY)
					carrier = tm.getSimOperatorName();
			}
		}
		else
		{
			Log.w(TAG, "Failed to get Carrier , did you forgot to init context?");
		}
		
		return carrier;
	}
	
}
