/*
 * Owns one Volley request queue and exposes it for GET and form-encoded POST calls. onCreate
 * stores the instance and builds the queue, so getInstance and every request method depend on it
 * having run. The Activity and Fragment overloads check that the caller implements
 * WSResponseInterface, then delegate to makePostRequest or makeGetRequest. Those record the
 * listener, code and parameters per URL and enqueue a StringRequest with a 30-second timeout. On
 * success or error they remove those entries before calling the listener with the original
 * response code.
 */
package coop.nddb.findanimalfamilyinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import volley.ssl.SslHttpStack;
import volley.ssl.WSResponseInterface;
import volley.ssl.WSResponseInterface.ResponseCode;

/**
 * Base class for storing singleton references<br/>
 * 
 */
public class BaseApplication extends Application
{
	/**
	 * 30 * 1000 = 30,000 milliseconds, used as each request's initial timeout.
	 */
	private static final int SOCKET_TIME_OUT = 30 * 1000;
	private static RequestQueue mVolleyQueue;
	/**
	 * Set in initVolley, so getInstance returns null until onCreate has run.
	 */
	private static BaseApplication sInstance;

	/**
	 * These maps are keyed by URL, so a new request to the same URL replaces the earlier listener,
	 * code and parameters. The answer or error for a URL removes its entries.
	 */
	private static Map<String, WSResponseInterface> postInterfaceMap = new HashMap<String, WSResponseInterface>();
	private static Map<String, ResponseCode> postCodeMap = new HashMap<String, WSResponseInterface.ResponseCode>();
	private static Map<String, Map<String, String>> postParamMap = new HashMap<String, Map<String, String>>();

	/**
	 * GET requests keep their own maps, keyed by URL the same way but without parameters.
	 */
	private static Map<String, WSResponseInterface> getInterfaceMap = new HashMap<String, WSResponseInterface>();
	private static Map<String, ResponseCode> getCodeMap = new HashMap<String, WSResponseInterface.ResponseCode>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		initVolley(this.getApplicationContext());
	}

	public static synchronized BaseApplication getInstance()
	{
		return sInstance;
	}

	private final void initVolley(final Context context)
	{
		sInstance = this;
		mVolleyQueue = Volley.newRequestQueue(context, new SslHttpStack(true));
	}

	/**
	 * @param activity
	 *            activity implementing WSResponseInterface
	 * @param responseCode
	 *            response code
	 * @param url
	 *            web service url
	 * @param params
	 *            Map of Parameters and its values
	 * @param showProgress
	 *            unused
	 * @param shouldCache
	 *            to set caching
	 */
	public void makeHttpPostRequest(Activity activity, ResponseCode responseCode, String url, Map<String, String> params, boolean showProgress, boolean shouldCache)
	{
		// Only the runtime type matters. A non-implementing activity fails at once with a
		// ClassCastException naming it, before any map entry or request is made.
		if (activity instanceof WSResponseInterface)
		{
			makePostRequest((WSResponseInterface) activity, responseCode, url, params, showProgress, shouldCache);
		}
		else
		{
			throw new ClassCastException(activity.getLocalClassName() + " must implement the WSResponseInterface");
		}
	}

	/**
	 * Same check for fragments; the message uses the fragment's full class name.
	 */
	public void makeHttpPostRequest(Fragment fragment, ResponseCode responseCode, String url, Map<String, String> params, boolean showProgress, boolean shouldCache)
	{
		if (fragment instanceof WSResponseInterface)
		{
			makePostRequest((WSResponseInterface) fragment, responseCode, url, params, showProgress, shouldCache);
		}
		else
		{
			throw new ClassCastException(fragment.getClass().getName() + " must implement the WSResponseInterface");
		}
	}

	/**
	 * @param responseInterface
	 *            receiver of the response
	 * @param responseCode
	 *            response code
	 * @param url
	 *            web service url
	 * @param params
	 *            Map of Parameters and its values
	 * @param showProgress
	 *            unused
	 * @param shouldCache
	 *            to set caching
	 */
	public void makePostRequest(final WSResponseInterface responseInterface, final ResponseCode responseCode, final String url, final Map<String, String> params, boolean showProgress, boolean shouldCache)
	{
		// These puts overwrite any entries left by an earlier request to the same URL.
		postInterfaceMap.put(url, responseInterface);
		postCodeMap.put(url, responseCode);
		postParamMap.put(url, params);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// Entries are removed before the listener runs, so a listener that requests the
				// same URL again keeps its new entries.
				removePostEntries(url);
				responseInterface.onSuccessResponse(responseCode, response);
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				removePostEntries(url);
				responseInterface.onErrorResponse(responseCode, error);
			}
		})
		{
			// Volley form-encodes this map as the POST body.
			@Override
			protected Map<String, String> getParams()
			{
				return params;
			}

			// The header declares the form encoding matching the body built from getParams.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError
			{
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};

		// Each attempt waits up to 30,000 ms; the retry count and backoff multiplier are Volley's
		// defaults.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Only POST requests take the caller's caching choice; GET requests keep Volley's default.
		stringRequest.setShouldCache(shouldCache);

		mVolleyQueue.add(stringRequest);
	}

	/**
	 * 
	 * @param activity
	 *            activity calling get request
	 * @param responseCode
	 *            response code
	 * @param url
	 *            web service url
	 */
	public void makeHttpGetRequest(Activity activity, ResponseCode responseCode, String url)
	{
		if (activity instanceof WSResponseInterface)
		{
			makeGetRequest((WSResponseInterface) activity, responseCode, url);
		}
		else
		{
			throw new ClassCastException(activity.getLocalClassName() + " must implement the WSResponseInterface");
		}
	}

	public void makeHttpGetRequest(Fragment fragment, ResponseCode responseCode, String url)
	{
		if (fragment instanceof WSResponseInterface)
		{
			makeGetRequest((WSResponseInterface) fragment, responseCode, url);
		}
		else
		{
			throw new ClassCastException(fragment.getClass().getName() + " must implement the WSResponseInterface");
		}
	}

	/**
	 * 
	 * @param responseInterface
	 *            receiver of the response
	 * @param responseCode
	 *            response Code
	 * @param url
	 *            web service url
	 */
	public void makeGetRequest(final WSResponseInterface responseInterface, final ResponseCode responseCode, final String url)
	{
		getInterfaceMap.put(url, responseInterface);
		getCodeMap.put(url, responseCode);
		// Mirrors the POST path: entries are cleared first, then the listener receives the code
		// passed here.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				removeGetEntries(url);
				responseInterface.onSuccessResponse(responseCode, response);
			}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				removeGetEntries(url);
				responseInterface.onErrorResponse(responseCode, error);
			}
		});
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mVolleyQueue.add(stringRequest);
	}

	/**
	 * Static because it touches only the static maps.
	 */
	private static void removePostEntries(String url)
	{
		postInterfaceMap.remove(url);
		postCodeMap.remove(url);
		postParamMap.remove(url);
	}

	private static void removeGetEntries(String url)
	{
		getInterfaceMap.remove(url);
		getCodeMap.remove(url);
	}

	/**
	 * to cancel previous calls
	 */
	public static void cancelAllRequest()
	{
		// The filter accepts every request, so all pending requests from any caller are cancelled.
		// Volley delivers no callback for a cancelled request, so its listener is not called.
		mVolleyQueue.cancelAll(new RequestQueue.RequestFilter()
		{
			@Override
			public boolean apply(Request<?> request)
			{
				return true;
			}
		});
	}
}
