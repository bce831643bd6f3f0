/*
 * Calls BaseApplication's request helpers directly, with small callers that record whatever
 * reaches them. The Fragment keeps the code, response and error, and the Activity keeps the code
 * and response. The local service that StandIn runs answers the good requests. A port found free
 * and then closed gives a connection error, and a plain Activity or Fragment is used to check the
 * refusal. Answers arrive on the main looper, so each test idles it until its condition holds.
 */
package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import volley.ssl.WSResponseInterface;
import volley.ssl.WSResponseInterface.ResponseCode;

/**
 * BaseApplication's POST and GET helpers hand the answer or the error to the caller that
 * implements WSResponseInterface, refuse one that doesn't, and cancelAllRequest cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestHelpersTest {

	/**
	 * This is the same single tagID parameter a search for the cow's tag sends.
	 */
	private static final Map<String, String> COW = Collections.singletonMap("tagID", "100100000078");
	private static final ResponseCode CODE = ResponseCode.GetFamilyInfo;

	public static class CallerFragment extends Fragment implements WSResponseInterface {
		ResponseCode code;
		String response;
		VolleyError error;

		@Override
		public void onSuccessResponse(ResponseCode responseCode, String response) {
			this.code = responseCode;
			this.response = response;
		}

		@Override
		public void onErrorResponse(ResponseCode responseCode, VolleyError error) {
			this.code = responseCode;
			this.error = error;
		}
	}

	public static class CallerActivity extends Activity implements WSResponseInterface {
		ResponseCode code;
		String response;

		@Override
		public void onSuccessResponse(ResponseCode responseCode, String response) {
			this.code = responseCode;
			this.response = response;
		}

		@Override
		public void onErrorResponse(ResponseCode responseCode, VolleyError error) {
			this.code = responseCode;
		}
	}

	@ClassRule
	public static final StandIn SERVICE = new StandIn();

	@Test
	public void postFromAFragmentAndGetFromAnActivityReachTheirCaller() throws Exception {
		CallerFragment fragment = new CallerFragment();
		// The fragment is never attached to an activity, yet it still receives the answer.
		BaseApplication.getInstance().makeHttpPostRequest(fragment, CODE, Constant.URL_GET_FAMILY_DETAILS, COW, false, false);
		CallerActivity activity = Robolectric.setupActivity(CallerActivity.class);
		// The GET puts tagID in the query string, which the service reads the same way as the POST
		// form, so both callers must get identical bodies.
		BaseApplication.getInstance().makeHttpGetRequest(activity, CODE, Constant.URL_GET_FAMILY_DETAILS + "?tagID=100100000078");
		StandIn.idleUntil(() -> fragment.response != null && activity.response != null);

		assertEquals(CODE, fragment.code);
		assertEquals(CODE, activity.code);
		// The body reaches the caller as a raw string, and only its start is checked against the
		// 200 answer.
		assertTrue(fragment.response.startsWith("{\"Status\":200"));
		assertEquals(fragment.response, activity.response);
	}

	@Test
	public void errorReachesTheCaller() throws Exception {
		int freePort;
		// Binding port 0 lets the system pick a free port. Closing the socket again leaves nothing
		// listening there, so the request's connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		CallerFragment fragment = new CallerFragment();
		String host = URI.create(Constant.BASE_URL).getHost();
		BaseApplication.getInstance().makeHttpPostRequest(fragment, CODE, "http://" + host + ":" + freePort + "/", COW, false, false);
		StandIn.idleUntil(() -> fragment.error != null);

		assertEquals(CODE, fragment.code);
		// Volley reports the refused connection as a NoConnectionError, and the error goes to the
		// caller with the same response code.
		assertTrue(fragment.error instanceof NoConnectionError);
	}

	@Test
	public void callersWithoutTheInterfaceAreRefused() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		try {
			// A caller that does not implement WSResponseInterface fails at once with a
			// ClassCastException whose message names its class.
			BaseApplication.getInstance().makeHttpPostRequest(activity, CODE, Constant.URL_GET_FAMILY_DETAILS, COW, false, false);
			fail();
		} catch (ClassCastException expected) {
			assertEquals("android.app.Activity must implement the WSResponseInterface", expected.getMessage());
		}
		try {
			BaseApplication.getInstance().makeHttpGetRequest(new Fragment(), CODE, Constant.URL_GET_FAMILY_DETAILS);
			fail();
		} catch (ClassCastException expected) {
			assertEquals("androidx.fragment.app.Fragment must implement the WSResponseInterface", expected.getMessage());
		}
	}

	@Test
	public void cancelledRequestReachesNoCallback() throws Exception {
		CallerFragment cancelled = new CallerFragment();
		BaseApplication.getInstance().makeHttpPostRequest(cancelled, CODE, Constant.URL_GET_FAMILY_DETAILS, COW, false, false);
		// cancelAllRequest is static and runs before the main looper is idled, so the first
		// request's callback must never be delivered.
		BaseApplication.cancelAllRequest();
		CallerFragment later = new CallerFragment();
		BaseApplication.getInstance().makeHttpPostRequest(later, CODE, Constant.URL_GET_FAMILY_DETAILS, COW, false, false);
		// Waiting for a second request shows the queue still works after cancelling. It also gives
		// the first request time to have answered, had it not been cancelled.
		StandIn.idleUntil(() -> later.response != null);
		// The extra sleep and idle give a late delivery of the cancelled answer a chance to show
		// up before the assertion.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(cancelled.code);
	}
}
