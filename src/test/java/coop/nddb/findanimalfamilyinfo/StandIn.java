package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

/**
 * As a class rule, runs the stand-in family-info service from stubs/ the way its README command
 * does, unless one already answers. Its helpers wait for the app's answers on the main looper.
 */
final class StandIn extends ExternalResource {

	private Process process;

	@Override
	protected void before() throws Exception {
		// A service already answering is reused and left running; process stays null, so after
		// does nothing.
		if (answers()) {
			return;
		}
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		// Runs the single-file source with the same java as the tests. inheritIO puts its output
		// in the test log.
		process = new ProcessBuilder(java, "stubs/FamilyInfoService.java", "stubs/pedigree.txt").inheritIO().start();
		// Up to 300 tries 100 ms apart, about 30 seconds.
		for (int tries = 0; tries < 300 && !answers(); tries++) {
			Thread.sleep(100);
		}
		assertTrue("the stand-in service did not start", answers());
	}

	@Override
	protected void after() {
		if (process != null) {
			process.destroy();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private static boolean answers() {
		try (Socket socket = new Socket()) {
			// Port 80 on BASE_URL's host, where the service binds.
			socket.connect(new InetSocketAddress(URI.create(Constant.BASE_URL).getHost(), 80), 500);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Runs the main looper until the condition holds, while Volley's threads do the request. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Up to 300 rounds of 50 ms, about 15 seconds. Each idle runs the callbacks that Volley's
		// threads posted to the main looper.
		for (int tries = 0; tries < 300 && !condition.getAsBoolean(); tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("no answer in time", condition.getAsBoolean());
	}

	/** Types the tag, presses the keyboard's search action and waits until the progress dialog closes. */
	static void search(MainActivity activity, String tag) throws InterruptedException {
		activity.etTagID.setText(tag);
		activity.etTagID.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog shows only if the tag passed the check and a request was sent.
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		idleUntil(() -> !progress.isShowing());
	}
}
