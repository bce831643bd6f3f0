/*
 * Checks with Robolectric that the application singleton exists once the test host has started,
 * and that MainActivity comes up with its tag field, family list and empty view bound to the
 * expected layout IDs.
 */
package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import coop.nddb.inaph.in_breeding_check.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The host creates BaseApplication and opens MainActivity with its bound views and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startOpensMainActivity() {
		assertNotNull(BaseApplication.getInstance());

		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(R.id.etTagID, activity.etTagID.getId());
		assertEquals(R.id.lvFamilyInfo, activity.lvFamilyInfo.getId());
		assertEquals(R.id.tvEmptyView, activity.tvEmptyView.getId());

		RoboMenu menu = new RoboMenu(activity);
		// onCreateOptionsMenu must return true for the menu to be shown, and RoboMenu gives it a
		// real menu to inflate into so the search item can then be found by its ID.
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem search = menu.findItem(R.id.action_search);
		assertEquals("Search", search.getTitle().toString());
	}
}
