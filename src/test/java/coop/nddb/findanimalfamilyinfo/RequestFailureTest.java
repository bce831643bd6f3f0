/*
 * Covers two ways a request can fail on MainActivity: a real search to an address where nothing
 * listens, and Volley errors handed straight to onErrorResponse. Each case checks the Error
 * dialog's message for that error type.
 */
package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import volley.ssl.WSResponseInterface.ResponseCode;

/**
 * Request failures show the "Error" dialog with their message and close the progress
 * dialog. No stand-in runs here, so nothing listens at the service's address.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFailureTest {

	@Test
	public void unreachableServiceShowsTheNoConnectionMessage() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// StandIn.search still waits for the progress dialog to close, and here the connection
		// failure is what closes it.
		StandIn.search(activity, "100100000078");

		assertError("The Internet seems to be unavailable. Please check your connection and try again.");
	}

	@Test
	public void serverErrorAndTimeoutShowTheirMessages() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The two arrays pair by index, so each error type is matched to its own message.
		VolleyError[] errors = { new ServerError(), new TimeoutError() };
		String[] messages = { "Unspecified Error.",
				"The Internet seems to be unavailable or slow. Please check your connection and try again." };
		for (int index = 0; index < errors.length; index++) {
			// A progress dialog is opened first so the test can show that onErrorResponse closes
			// it.
			Utility.showProgressDialog(activity);
			Dialog progress = ShadowDialog.getLatestDialog();
			activity.onErrorResponse(ResponseCode.GetFamilyInfo, errors[index]);

			assertFalse(progress.isShowing());
			assertError(messages[index]);
		}
	}

	private static void assertError(String message) {
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(error).getTitle().toString());
		assertEquals(message, shadowOf(error).getMessage().toString());
	}
}
