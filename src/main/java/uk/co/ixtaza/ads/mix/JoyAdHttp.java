/*
 * Sends form-encoded POST requests through one shared HTTP client and returns the response body as
 * a string. A static initializer builds the client once, with a thread-safe connection pool for
 * http and https. The public post stores the URL in a static field, and the private overload then
 * reads it.
 */
package uk.co.ixtaza.ads.mix;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class JoyAdHttp 
{
    private static final String  TAG       = "JoyAdHttp";
    private static final String  ENCODING  = "UTF-8";
    private static final int     TIME_OUT  = 5000;

	/**
	 * This field is written by the public post just before the private overload reads it. The
	 * private one must not be called on its own.
	 */
	private static String 			mVerUrl = null;
	private static HttpParams 		params  = null;
	private static ThreadSafeClientConnManager 	cm = null;	

	private static DefaultHttpClient httpClient;
	
	/**
	 * These settings apply to every request: HTTP/1.1, a UTF-8 content charset, a fixed user agent
	 * and a 5000 ms connect timeout. Only the connect timeout is set here.
	 */
	static 
	{
		 HttpParams params = new BasicHttpParams();
	        params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
	        params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, ENCODING);
	        params.setParameter(CoreProtocolPNames.USER_AGENT, "Apache-HttpClient/Android");
	        params.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, TIME_OUT);
	        // Turning off stale checking skips the test of pooled connections before reuse, which
	        // saves time on each request.
	        HttpConnectionParams.setStaleCheckingEnabled(params, false);

	        SchemeRegistry schReg = new SchemeRegistry();
	        schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
	        cm = new ThreadSafeClientConnManager(params, schReg);

	        httpClient = new DefaultHttpClient(cm,params);
	}
	
    private static HttpResponse post(List<NameValuePair> params) throws IOException
    {
    	HttpPost post = new HttpPost(mVerUrl);
    	// Parameters are sent as an application/x-www-form-urlencoded body in UTF-8.
    	post.setEntity(new UrlEncodedFormEntity(params, ENCODING));

		Log.i("post", "Uri : " + post.getURI());
		
		return httpClient.execute(post);
    }
    
    
    /**
     * Returns the body text, or null when there is no entity or when any exception occurs.
     * Exceptions are printed and not rethrown, so callers must handle null.
     */
    public static String post(String URL, final List<NameValuePair> params) 
    {    
        String result = null;
    	mVerUrl = URL;
		
    	try 
    	{
			HttpResponse response = post(params);
			if (response != null) 
			{
	            final HttpEntity entity = response.getEntity();
	            if (entity != null) 
	            {
	                result = EntityUtils.toString(entity);
	            }
	        }     
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
        return result;
    }
}
