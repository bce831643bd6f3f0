package volley.ssl;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.HttpsURLConnection;

/**
 * The HTTP stack of the app's one request queue. Volley's HurlStack does the HTTP work; with
 * useDefaultSslFactory, HTTPS connections take the platform's default SSL socket factory.
 */
public class SslHttpStack extends HurlStack {

	/**
	 * A null factory makes HurlStack leave the socket factory of HTTPS connections as it is.
	 */
	public SslHttpStack(boolean useDefaultSslFactory) {
		super(null, useDefaultSslFactory ? HttpsURLConnection.getDefaultSSLSocketFactory() : null);
	}
}
