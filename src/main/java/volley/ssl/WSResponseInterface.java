package volley.ssl;

import com.android.volley.VolleyError;

/**
 * Receives the answer or the error of a request made through BaseApplication. The response code
 * tells the receiver which of its requests the callback belongs to.
 */
public interface WSResponseInterface {

	/**
	 * Each request kind needs its own value, so the callbacks can tell the requests apart.
	 */
	enum ResponseCode {
		GetFamilyInfo
	}

	void onSuccessResponse(ResponseCode responseCode, String response);

	void onErrorResponse(ResponseCode responseCode, VolleyError error);
}
