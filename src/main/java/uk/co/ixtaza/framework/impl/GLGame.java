/*
 * Runs the game as a full-screen activity that is also the OpenGL renderer. onCreate builds the
 * screen info, file, audio and input wrappers, analytics, ads, game services and haptics, and the
 * GL thread then drives the shared ScreenStack from onDrawFrame. The UI and GL threads share state
 * under stateLock: onPause and onDestroy set Paused or Finished and block until onDrawFrame moves
 * to Idle and notifies, so teardown never overlaps a frame. The paused, hasFocus and firstResume
 * flags decide whether onResume or onWindowFocusChanged restarts the view, wake lock and services,
 * and destroyed keeps the save-and-release teardown from running twice.
 */
package uk.co.ixtaza.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.opengl.GLES11;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.digimentgames.android.free.boxit2.R;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.gameservices.platform.GameFeature;
import com.gameservices.platform.GameServiceBase;
import com.gameservices.platform.factory.GameServiceFactory;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.jirbo.adcolony.AdColony;

import java.util.EnumSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.framework.Audio;
import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.Input;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.ScreenInfo;
import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.game.GameConfig;
import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.GameSettings;
import uk.co.ixtaza.game.ResourceLoader;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.ads.AdunionIns;

/**
 * Subclasses supply only getStartScreen; the first surface creation pushes it onto ScreenStack,
 * and every later update, render, pause and resume goes through that stack.
 */
public abstract class GLGame extends Activity implements GLSurfaceView.Renderer, Game {
	/**
	 * Moves from Initialized to Running in onSurfaceCreated, from Running to Paused or Finished in
	 * onPause and onDestroy, and from Paused or Finished to Idle in onDrawFrame; every read and
	 * write happens inside stateLock.
	 */
	GameState state = GameState.Initialized;
	/**
	 * Monitor for the wait/notify handshake: the UI thread waits on it in onPause and onDestroy,
	 * and the GL thread notifies it in onDrawFrame.
	 */
	Object stateLock = new Object();
	/**
	 * Start time of the previous frame in milliseconds; onDrawFrame derives each delta from it,
	 * and onSurfaceCreated resets it.
	 */
	long startTime = System.currentTimeMillis();	
	GLSurfaceView glView;
	ViewSize viewSize;
	Input input;
	AssetLoader fileIO;
	Audio audio;	
	Point displaySize;	
	boolean pending;
	String versionName = "";
	
	PowerManager.WakeLock wakeLock;
	KeyguardManager keyguardManager;
	/**
	 * Set once the save-and-release teardown has run, so onDestroy skips it after a finishing
	 * onPause; resumes clear it again.
	 */
	private boolean destroyed = false;
	/**
	 * Tracks window focus; a resume after a pause happens only while this is true.
	 */
	private boolean hasFocus = false;
	private boolean paused = false;
	/**
	 * True until the first onResume, which restarts everything without checking focus.
	 */
	private boolean firstResume = true;
	/**
	 * Set by the main menu's Back key; screens stop updating and drawing until exit() closes the game.
	 */
	private boolean exiting = false;
	/**
	 * Only decremented here, and never below zero, when a frame finishes under its 16 ms budget.
	 */
	int frameSkipCount = 0;
	int renderCount = 0;
	float deltaTime = 0.0f;
	float totalTime = 0.0f;
	
	/**
	 * Game services for the configured platform
	 */
	
	GameServiceBase gameServices;
		
	/**
	 * Immersion device
	 */
	com.immersion.uhl.b vibrator;
	
	/**
	 * To access main activity form other classes
	 */
	public static Activity activity = null;	

	/**
	 * ScreenInfo	 
	 */	
	ScreenInfo screenInfo;
	
	/**
	 * Pending messages
	 */
	public static Handler handler = new GameMessageHandler();
	
	/**
	 * The first screen pushed when the surface is created
	 */
	public abstract Screen getStartScreen();
	
	/**
	 * Order matters here: screenInfo must exist before selectStage, the input scales, the resource
	 * path and initAds read it, and glView must exist before ViewSize and AndroidInput are built
	 * on it. The static activity reference is set first, because the static dialog and toast
	 * helpers depend on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/**
		 * Save activity
		 */
		activity = this;
		
		/**
		 * Set components states
		 */
		this.hasFocus = false;
		this.paused = false;
		
		/**
		 * Google Analytics
		 */
		final GoogleAnalytics gaInstance = GoogleAnalytics.getInstance(this);
		@SuppressWarnings("unused")
		final Tracker gaTracker = gaInstance.newTracker(R.xml.analytics);
		
		/**
		 * Init stats
		 */
		initTracking();
		
		/**
		 * Crittercism - AppVersion
		 */
		JSONObject appVersion = new JSONObject();
		try {
			appVersion.put("customVersionName", GameConfig.storeNames[GameConfig.counter]);
		} catch (JSONException e1) {			
		}		
		com.crittercism.app.Crittercism.initialize(getApplicationContext(), GameConfig.gameId);
		
		/**
		 * Flurry
		 */
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.init(this, GameConfig.apiKey);
		
		/**
		 * Reset state flags
		 */
		this.destroyed = false;
		this.pending = false;	
		
		// Kept for isKeyguardLocked, which must not be called before this line runs.
		this.keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);			
		
		// requestWindowFeature has to run before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
	    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 
	                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	    
	    if(Build.VERSION.SDK_INT >= 19)
	    	getWindow().getDecorView().setSystemUiVisibility(0x00001006);
	    
	    /**
	     * Get the package information
	     */	
	    try {
			this.versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package leaves a fixed marker string instead of an empty version name.
			this.versionName = "0.1ERR";
		}
	   
	    /**
	     * Display size
	     */
	    this.displaySize = new Point();    
	    
	    /**
	     * Check for orientation
	     */
	    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
	    }
	    
	    // API 19 and up read the real display metrics, which include system bar area; API 13 to 18
	    // use getSize; older devices fall back to the deprecated width and height getters.
	    if (Build.VERSION.SDK_INT >= 19){
	    	DisplayMetrics displayMetrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
			displaySize.x = displayMetrics.widthPixels;
			displaySize.y = displayMetrics.heightPixels;
		}
	    else if (Build.VERSION.SDK_INT >= 13){
		    this.getWindowManager().getDefaultDisplay().getSize(displaySize);
	    }
	    else{
		    displaySize.x = this.getWindowManager().getDefaultDisplay().getWidth();
		    displaySize.y = this.getWindowManager().getDefaultDisplay().getHeight();	    
	    }
	    
	    /**
	     * Get the screen info
	     */
	    this.screenInfo = new ScreenManager(
    		false,
    		displaySize.x,
    		displaySize.y);	    
    
	    /**
	     * Get game stage
	     */
	    EngineSetup.selectStage(this.getScreenInfo().getScreenGroupId());
	    
	    /**
	     * Initialize OpenGL context and set proper renderer	    
	     */	    
	    glView = new GLSurfaceView(this);	    
		// Asks for 8-bit red, green, blue and alpha, a 16-bit depth buffer and no stencil; the
		// chooser has to be set before setRenderer.
		glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
	    // From here the GL thread calls onSurfaceCreated and onDrawFrame on this activity.
	    glView.setRenderer(this);
	    
	    this.setContentView(glView);
	    
	    /**
	     * Size of the GL view
	     */
	    this.viewSize = new ViewSize(glView);	    	    
	    
		/**
		 * File IO
		 */		
	    fileIO = new AndroidFileIO(getAssets());
	    
	    /** 	
	     * Audio
	     */
	    this.audio = new AndroidAudio(this);	    
	    
	    /**
	     * Input handler
	     */
	    this.input = new AndroidInput(this, glView, this.getScreenInfo().getScaleX(), this.getScreenInfo().getScaleY());
	    
	    /**	    
	     * Load resources that will be available throughout the whole game
	     */
	    ResourceLoader.loadCcf(this, this.screenInfo.getScreenGroupName() + "/gfx");
	
	    /**
	     * Init Ads 
	     */
	    if (GameConfig.adsEnabled)
	    	initAds();	    
	    
	    /**
	     * Wake Lock only if it's not R800
	     */
	    if (!this.isR800()){
	    	// No wake lock is created on R800 devices, so every later acquire and release repeats
	    	// the same isR800 check to avoid a null lock.
	    	PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
	    	wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame"); 	
	    }
	    
	    /**
	     * Screen on/off filter, never registered
	     */
	    IntentFilter myFilter=new IntentFilter("android.intent.action.SCREEN_ON");
		myFilter.addAction("android.intent.action.SCREEN_OFF");
		
		/**
		 * Game services
		 */
		if (GameConfig.gameServicesEnabled){
			Log.d(uk.co.ixtaza.game.GameResources.title, "Config.GAMESERVICE_PLATFORM=" + GameServiceFactory.parsePlatform(GameConfig.storeName));
			gameServices = GameServiceFactory.createService(GameServiceFactory.parsePlatform(GameConfig.storeName));
			// When the platform service is unsupported the global flag is cleared, so the
			// lifecycle methods that test only gameServicesEnabled never touch a service that was
			// not set up.
			if (gameServices.isSupported((Context)this)){
				/**
				 * Only enable the leaderboard feature
				 */
				final EnumSet<GameFeature> FEATURES = EnumSet.of(
						GameFeature.FEATURE_LEADERBOARD
						);			
				gameServices.setFeatures(FEATURES);
				gameServices.setup(this);		
			}
			else{
				GameConfig.gameServicesEnabled = false;
			}			
		}
				
		/**
		 * GAMEM HAPTICS SUPPORT
		 */
		boolean haptics = hasVibrator();		
		// vibrator is left null when no platform vibrator exists or when its constructor throws
		// anything, including missing-class errors; vibrate checks for null.
		if (haptics){
			try{				
				vibrator = new com.immersion.uhl.b(this);
			}
			catch (Throwable ex){
				Log.d(uk.co.ixtaza.game.GameResources.title, "[VIBRA] Haptics not supported by device, vibra turned off");				
				vibrator = null;	    		
			}
		}			
		else{				
			Log.d(uk.co.ixtaza.game.GameResources.title, "[VIBRA] Haptics not supported by device, vibra turned off");			
			vibrator = null;
		}
			    
		/**
		 * Keep a reference to this activity for the settings
		 */
		uk.co.ixtaza.game.GameSettings.context = this;
	}
			
	/**
	 * Returns false when the service is null, or on old platforms where hasVibrator is missing and
	 * a NoSuchMethodError is thrown, so callers never see that error.
	 */
	protected boolean hasVibrator(){
	    /**
	     * Get an instance of the Vibrator service
	     */
	    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	    
	    /**
	     * If there is a vibrator on device
	     */
	    boolean res = false;
	    
	    if (v != null){
		    try{
		    	res = v.hasVibrator();
		    }
		    catch(NoSuchMethodError ex){
		    	Log.d(uk.co.ixtaza.game.GameResources.title, "[API < 11 : no hasVibrator()]", ex);
		    	res = false;
		    }
	    }
	    
	    /**
	     * Return result
	     */
	    return res;
	}
	
	/**
	 * Every non-null asset is reloaded even when another is missing, and the result reports
	 * whether all were present. It is false if the logo texture, the font or its texture is null,
	 * or if pages is null or empty. Example: font null, logo present and pages holding two entries
	 * gives a reloaded logo, two reloaded pages and a false result. Null entries inside pages are
	 * skipped without changing the result.
	 */
	protected boolean reloadAssets(){
		boolean res = true;
		
		/**
		 * Re-validate assets
		 */
		if (uk.co.ixtaza.game.GameResources.logoTexture != null){
			uk.co.ixtaza.game.GameResources.logoTexture.reload();
		}
		else{
			res = false;
		}
		
		if (uk.co.ixtaza.game.GameResources.font != null && uk.co.ixtaza.game.GameResources.font.getTexture() != null){
			uk.co.ixtaza.game.GameResources.font.getTexture().reload();
		}
		else{
			res = false;
		}
			
		/**
		 * Re-validate sounds/music
		 */
		if (uk.co.ixtaza.game.GameResources.pages != null && uk.co.ixtaza.game.GameResources.pages.length > 0){
			for (int i = 0; i < uk.co.ixtaza.game.GameResources.pages.length; i++){
				if (uk.co.ixtaza.game.GameResources.pages[i] != null){
					uk.co.ixtaza.game.GameResources.pages[i].reload();
				}
			}
		}
		else{
			res = false;
		}
		
		return res;
	}
	
	@SuppressWarnings("unused")
	private void initTracking()
	{
		/**
		 * Load the game config
		 */
		try 
		{
			// Any exception while loading the config is swallowed, so onCreate carries on with
			// whatever GameSettings already holds.
			uk.co.ixtaza.game.GameSettings.loadConfig(this);
		} 
		catch (Exception e) 
		{
			
		}
	}
	
	@SuppressWarnings("unused")
	private void initAds(){
		/**
		 * Init ads
		 */
		if (GameConfig.adsEnabled)
		{
			/** 
			 * Check resolution
			 */
			if (this.getScreenInfo().getScreenWidth() < 800.0f){
				// Screens narrower than 800 px turn off all three wide ad flags before the ads are
				// initialized. Example: a width of 720 sets all three to false, while 800 leaves
				// them as configured.
				GameConfig.wideAdsEnabled = false;
				GameConfig.wideBannerEnabled = false;
				GameConfig.widePopupEnabled = false;
			}
		
			AdunionIns.GetInstance(this).InitAds();
			
			/* Ad order from the priority server (off the UI thread); the types it stores apply to the next banner and start */
			new Thread(new Runnable(){
				// Runs on its own thread and isn't awaited, so onCreate does not block while the
				// priority is fetched.
				public void run(){
					uk.co.ixtaza.ads.mix.JoyAdPriorityPref.loadAdPriority(GLGame.this, uk.co.ixtaza.ads.mix.JoyAdProperty.get("PRIORITY_URL"));
				}
			}).start();
			
			/* AdColony initialization (also sets targeting data) */
			if (GameConfig.adColonyEnabled){
				AdColony.configure(this, "version:2.0.3,store:google,skippable", GameConfig.appId, GameConfig.appSecret);
			}								
		}
	}
	
	@Override
	public void showAds(){		
		if (GameConfig.adsEnabled){
			this.runOnUiThread(new ShowAdsTask(this));
		}
	}

	@Override
	public void showAdsAlt(String type){
		// type is not used; this posts the same ShowAdsTask as showAds.
		if (GameConfig.adsEnabled){
			this.runOnUiThread(new ShowAdsTask(this));
		}
	}
	
	/**
	 * Open the studio's Facebook page, in the Facebook app when it is enabled
	 */
	@Override
	public void openFacebook(){
		// There are three outcomes. With the Facebook app installed and enabled, its page URI is
		// opened. If the app is installed but disabled, the web page is opened. If it is not
		// installed, NameNotFoundException leaves intent null, and openUrl opens the web page and
		// swallows any failure.
		Intent intent = null;
		
		try
		{
		    PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0); 
		    if (packageInfo != null && packageInfo.applicationInfo.enabled){
		    	intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
		    }
		    else{		    		    
		    	intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
		    }		
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			
		}
		
		if (intent != null)
			startActivity(intent);
		else
			openUrl("https://www.facebook.com/examplestudio");
	}
	
	/**
	 * Open url
	 */
	@Override
	public void openUrl(String url){
		// Any failure, such as no activity able to handle the URI, is swallowed with no feedback.
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
		catch (Exception e) 
		{
			
		}
	}
	
	/**
	 * Get game version name
	 */
	@Override
	public String getVersionName(){
		return this.versionName;
	}
	
	@Override
	public boolean isPending(){
		return this.pending;
	}
	
	@Override
	public void setPending(boolean flag){
		this.pending = flag;
	}
	
	public boolean isR800(){
		String device = Build.DEVICE;
	    
	    // True when Build.DEVICE contains R800 anywhere in it.
	    return (device.indexOf("R800") != -1 || device.indexOf("R800") != -1);
	}
	
	@Override
	public boolean isNavigationHidden(){
		// True only on R800 devices whose navigationHidden value has the NAVIGATIONHIDDEN_NO bits
		// set.
		return ( this.isR800() && ( (this.getResources().getConfiguration().navigationHidden & Configuration.NAVIGATIONHIDDEN_NO) == 
				Configuration.NAVIGATIONHIDDEN_NO ) );
	}
	
	@Override
	public boolean hasTouchscreen(){
		// Any value other than TOUCHSCREEN_NOTOUCH, including an undefined one, counts as a
		// touchscreen.
		return this.getResources().getConfiguration().touchscreen != Configuration.TOUCHSCREEN_NOTOUCH;
	}
	
	@Override
	public boolean isKeyguardLocked(){
		return this.keyguardManager.inKeyguardRestrictedInputMode();
	}
	
	@Override
	public GameServiceBase getGameServices(){
		return gameServices;
	}
	
	@Override
	public Activity getActivity(){
		return this;
	}
	
	@Override
	public void exit(){
		/**
		 * Close application
		 */
		ScreenStack.getInstance().disposeAll();
		// finish makes the onPause that follows see isFinishing, so onPause marks the state
		// Finished and runs the save-and-release path.
		this.finish();
	}
		
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.d(uk.co.ixtaza.game.GameResources.title, "onSurfaceCreated()");
		
	    GLES11.glClearColor(0, 0, 0, 1);
	    
	    synchronized(stateLock) {		
	    	// A later surface creation, with the state past Initialized and a screen already on
	    	// the stack, reloads the shared textures and pages instead of pushing another start
	    	// screen; only the first creation pushes getStartScreen.
	    	if (this.state != GameState.Initialized && ScreenStack.getInstance().peek() != null) {	    	
	    		/**
	    		 * Change game state
	    		 */
	    	    Log.d(uk.co.ixtaza.game.GameResources.title, "onSurfaceCreated() RELOAD");
	    	    
	    		/**
	    		 * Recover resources
	    		 */
	    		this.reloadAssets();	    		
			} else {
		        this.pushScreen(this.getStartScreen());
		        Log.d(uk.co.ixtaza.game.GameResources.title, "onSurfaceCreated() ###");
			}	    	
	    	
	    	this.state = GameState.Running;
	    	// Resetting the start time keeps the first delta after a surface comes back from
	    	// covering the time it was gone.
	    	startTime = System.currentTimeMillis();
	    }
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {		
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		GameState state = null;

		// The state is copied under the lock, and the frame then runs without holding it, so
		// onPause can change the state at any time; the next frame sees the change.
		synchronized(stateLock) {
			state = this.state;
		}
		
		if(state == GameState.Running) {
			// Seconds since the previous frame started, including its sleep. Example: 33 ms gives
			// 0.033.
			float deltaTime = (System.currentTimeMillis() - startTime) / 1000.0f;
			startTime = System.currentTimeMillis();
			
			/**
			 * Init time
			 */
			long timeInit = System.currentTimeMillis();
			
			/**
			 * Prepare updates
			 */
			update(deltaTime);		
			render(deltaTime);
			
			/**
			 * Time after updating and rendering
			 */
			long timeEnd = System.currentTimeMillis();
			
			/**
			 * Sync the updates with the renderings (max 60fps = 1000ms / 60fps = 16 ms)
			 */
			if ( (timeEnd - timeInit) < 16){
				
				// For a frame under budget, the thread sleeps for the rest of 16 ms. Example:
				// update and render taking 10 ms gives a 6 ms sleep, while a 20 ms frame does not
				// sleep and leaves frameSkipCount unchanged.
				if (frameSkipCount > 0)
					frameSkipCount--;
				
				try	{
					Thread.sleep(16 - (timeEnd - timeInit));
				} catch (InterruptedException e) {					
				}
			}
		}
		
		// This acknowledges onPause or onDestroy: the move to Idle and notifyAll wake the UI
		// thread that is blocked in stateLock.wait().
		if(state == GameState.Paused) {
			synchronized(stateLock) {
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}
		
		if(state == GameState.Finished) {
			synchronized(stateLock) {
				this.state = GameState.Idle;
				stateLock.notifyAll();
			}
		}
	}
			
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(uk.co.ixtaza.game.GameResources.title, "onConfigurationChange()");
		
		super.onConfigurationChanged(newConfig);
	}	
	
	@Override
	protected void onStart()
    {
        // Starts the analytics sessions and connects game services; onStop ends each of them.
        super.onStart();        
                        
        GoogleAnalytics gaInstance = GoogleAnalytics.getInstance(this);
        gaInstance.reportActivityStart(this);
        
        /**
         * Flurry
         */
        FlurryAgent.onStartSession(this, GameConfig.apiKey);
        FlurryAgent.logEvent("onStart : " + GameConfig.storeNames[GameConfig.counter]);
        
        /**
		 * Start service connection
		 */
		if (GameConfig.gameServicesEnabled && gameServices != null){
			gameServices.onStart();
		}
    }
	
	@Override
	protected void onStop()
	{
	    super.onStop();
	    	    
	    /**
         * Flurry
         */
	    FlurryAgent.onEndSession(this);
	    
        GoogleAnalytics gaInstance = GoogleAnalytics.getInstance(this);
        gaInstance.reportActivityStop(this);
        
        if(GameConfig.gameServicesEnabled && gameServices != null)
        	gameServices.onStop();
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		
		/**
		 * Facebook app events
		 */
		if (GameConfig.adsEnabled)
		{
			AppEventsLogger.activateApp(this, "YOUR_FACEBOOK_APP_ID");
		}
										
		// Restarts on the first resume, or when a pause is over and the window has focus. When
		// focus is missing, the restart waits for onWindowFocusChanged.
		if(firstResume || (paused && hasFocus)) 
		{
			this.firstResume = false;
			this.paused = false;
			this.destroyed = false;
			if (!this.isR800())
				this.wakeLock.acquire();
			this.glView.onResume();
			
			/**
			 * Set GoogleServices
			 */
			if (GameConfig.gameServicesEnabled){
				// gameServices is non-null here, because the flag stays true only after the
				// service was created and found to be supported in onCreate.
				gameServices.onResume();
			}
			
			/**
			 * Resume GL_GAME
			 */
			this.glView.onResume();
			
			/**
			 * Resume the screens
			 */
			ScreenStack.getInstance().resume();
			
			/* Resume AdColony */
			if (GameConfig.adColonyEnabled){
				AdColony.resume(this);
			}
			
			/**
			 * Resume Adunion
			 */
			if (GameConfig.adsEnabled)
			{
				AdunionIns.GetInstance(this).ResumeAd();
			}						
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Everything is skipped when already paused, so a second onPause without a resume in
		// between does not wait again or release the wake lock twice.
		if (!paused){
			/**
			 * Pause Adunion
			 */
			if (GameConfig.adsEnabled)
			{
				AdunionIns.GetInstance(this).PauseAd();
			}
			
			AdColony.pause();
			
			/**
			 * Disconnect GoogleServices
			 */
			if (GameConfig.gameServicesEnabled){
				gameServices.onPause();				
			}
			
			synchronized(stateLock) {
				// The UI thread blocks until onDrawFrame moves the state to Idle and calls
				// notifyAll; wait releases stateLock so the GL thread can take it.
				this.state = isFinishing() ? GameState.Finished : GameState.Paused;
				while(true) {
					try {
						stateLock.wait();
						break;
					} catch(InterruptedException e) {}
				}
				
				// When finishing, the game is saved and resources are released while stateLock is
				// still held and the GL thread is idle; destroyed is then set so onDestroy does
				// not repeat this.
				if(isFinishing()) {
					/**
			    	 * Destroy ad unit
			    	 */
					if (GameConfig.adsEnabled)
			    	{
			    		AdunionIns.GetInstance(this).DestroyAd();
			    	}
					
					/**
					 * Save game
					 */
					uk.co.ixtaza.game.GameSettings.saveGame(this);
					
					/**
					 * Dispose the screens
					 */					
					ScreenStack.getInstance().dispose();
						
					/**
					 * Remove resources
					 */
					uk.co.ixtaza.game.GameResources.release();
						
					/**
					 * Dispose audio
					 */
					this.audio.dispose();
						
					/**
					 * Dispose the game
					 */
					this.destroyed = true;
														
					/**
					 * Execute clean up
					 */
					System.gc();
				}
			}
			
			// The GL view is paused only after the handshake, because the GL thread had to keep
			// drawing frames to answer it.
			if (!this.isR800())
				this.wakeLock.release();
			this.glView.onPause();
			
			/**
			 * Pause the screens
			 */
			ScreenStack.getInstance().pause();
		}
		
		// Set even when already paused; onResume and onWindowFocusChanged test it.
		this.paused = true;		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
				
		GameState state;
		
		// Snapshot taken before the state is set to Finished; Idle means the GL thread already
		// acknowledged a pause, so no wait follows.
		synchronized(stateLock) {
			state = this.state;
		}
		
		// Runs only when no finishing onPause has torn down yet. It sets the state to Finished and
		// releases everything, then waits for onDrawFrame to acknowledge with notifyAll, unless
		// the GL thread was already Idle.
		if (!this.destroyed){
			synchronized(stateLock) {
				this.state = GameState.Finished;
				
				/**
		    	 * Destroy ad unit
		    	 */
		    	if (GameConfig.adsEnabled)
		    	{
		    		AdunionIns.GetInstance(this).DestroyAd();
		    	}
				
				/**
				 * Save game
				 */
				uk.co.ixtaza.game.GameSettings.saveGame(this);
				
				/**
				 * Dispose the screens
				 */
				ScreenStack.getInstance().dispose();
				
				/**
				 * Remove resources
				 */
				uk.co.ixtaza.game.GameResources.release();
				
				/**
				 * Dispose audio
				 */
				this.audio.dispose();
				
				if(state != GameState.Idle) {	
					while(true) {
						try {				
							this.stateLock.wait();
							break;
						} catch (InterruptedException e) {
						}
					}	
				}
				else{
					Log.d(uk.co.ixtaza.game.GameResources.title, "onDestroy() this.state == GLGameState.Idle");
				}
			}

			/**
			 * Dispose the game
			 */
			this.destroyed = true;
								
			/**
			 * Execute clean up
			 */
			System.gc();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);
		
		/**
		 * Pass the sign-in result on to the game services
		 */
		if (GameConfig.gameServicesEnabled && gameServices != null && requestCode == 9001) {			
			// Only request code 9001 reaches the game services; every other result goes only to
			// the superclass.
			gameServices.onActivityResult(requestCode, resultCode, data);			
		}
		
		return;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		this.hasFocus = hasFocus;
		
		// Restarts what onPause stopped once focus returns after a pause, covering the resume that
		// onResume deferred for lack of focus; when onResume already restarted, paused is false
		// and this is skipped.
		if(this.paused && this.hasFocus) {
			this.paused = false;
			this.destroyed = false;
			if (!this.isR800())
				wakeLock.acquire();
			this.glView.onResume();
			
			/**
			 * Resume the screens
			 */
			ScreenStack.getInstance().resume();
			
			// And what onPause paused, as onResume does: game services, AdColony and Adunion.
			if (GameConfig.gameServicesEnabled){
				gameServices.onResume();
			}
			if (GameConfig.adColonyEnabled){
				AdColony.resume(this);
			}
			if (GameConfig.adsEnabled)
			{
				AdunionIns.GetInstance(this).ResumeAd();
			}
		}					
	}
	
	/**
	 * Global methods
	 */	
	public ViewSize getViewSize() {
		return this.viewSize;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public AssetLoader getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}
	
	@Override
	public ScreenInfo getScreenInfo() {
		return screenInfo;
	}	

	public boolean isPaused() {
		return this.paused;
	}
	
	public boolean isExiting() {
		return this.exiting;
	}
	
	public void setExiting(boolean exiting) {
		this.exiting = exiting;
	}
	
	public boolean isKeyboardInUse() {
		return this.input.isKeyboardInUse();
	}
	
	/**
	 * The game's window is hidden while it has no focus
	 */
	public boolean isScreenHidden() {
		return !this.hasFocus;
	}
	
	/**
	 * Loaded once the surface is created and frames run
	 */
	public boolean isLoaded() {
		synchronized(stateLock) {
			return this.state == GameState.Running;
		}
	}
	
	/**
	 * The game has no purchase manager; the pause menu then leaves out its hint button.
	 */
	public Object getPurchaseManager() {
		return null;
	}
	
	public void pushScreen(Screen screen) {
		// onSurfaceCreated uses this to put the start screen on the shared stack.
		ScreenStack.getInstance().push(screen);
	}
	
	@Override
	public Screen setScreen(Screen screen) {
		return ScreenStack.getInstance().replace(screen);
	}
	
	public void update(float deltaTime) {		
		// Called once per Running frame from onDrawFrame, just before render, with the same delta.
		ScreenStack.getInstance().update(deltaTime);
	}
	
	public void render(float deltaTime) {
		ScreenStack.getInstance().render(deltaTime);
	}
	
	/**
	 * Get the vibrator motor
	 * @return vibrator
	 */
	@Override
	public com.immersion.uhl.b getVibrator(){
		return vibrator;
	}
	
	/**
	 * Vibrate the device
	 * @param time
	 */
	@Override
	public void vibrate(int time){
		// A null vibrator, meaning no haptics, makes this a no-op.
		if (vibrator != null){
			// Vibration is gated on the vibration setting being flagOn; device errors are
			// ignored.
			if (uk.co.ixtaza.game.GameSettings.getVibrationMode() == uk.co.ixtaza.game.GameSettings.flagOn){
					try{
						vibrator.a(time);
					}
					catch (Throwable ex){
						
					}
			}
		}
	}	
	
	/**
	 * Confirmation
	 * Show options to close the game without saving progress
	 */
	public static void showConfirmDialog(DialogInterface.OnClickListener listener){
		// Needs onCreate to have set the static activity. Both buttons share one listener, which
		// tells them apart by its which argument, and since the dialog can't be cancelled, only a
		// button closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);		
		builder.setTitle("Please confirm");				
		builder.setMessage(TextLayout.getText(45))
			.setCancelable(false)					
			.setPositiveButton(TextLayout.getText(41), listener)
			.setNegativeButton(TextLayout.getText(42), listener);    			    		
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Show a message with a single button
	 */
	public static void showMessageDialog(String msg, DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);		
		builder.setTitle(TextLayout.getText(49));				
		builder.setMessage(msg)
			.setCancelable(false)					
			.setPositiveButton(TextLayout.getText(43), listener);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Show a short toast message
	 */
	public static void showToast(){		
		// Takes no message; it always shows the same TextLayout entry.
		CharSequence text = TextLayout.getText(54);
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(activity, text, duration);		
		toast.show();
	}
}
