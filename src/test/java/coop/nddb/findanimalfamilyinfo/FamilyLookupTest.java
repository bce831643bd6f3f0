/*
 * Drives MainActivity end to end against the local family-info service that the StandIn class rule
 * starts. Each test types a tag, triggers a search, waits on the main looper until the progress
 * dialog closes, and then reads the list back through its adapter. The rows and boldParts helpers
 * turn the adapter's views into plain strings. That lets the assertions check the header titles,
 * the row text, the text colour and the bold labels without drawing anything.
 */
package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import coop.nddb.findanimalfamilyinfo.VO.FamilyDetails;
import coop.nddb.inaph.in_breeding_check.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tag check, the family lookup and the status answers, against the stand-in
 * service and its stubs/pedigree.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyLookupTest {

	/**
	 * The expected rows below come from the pedigree file the service reads, so these tags must
	 * stay in it, except UNREGISTERED, which must stay absent so the service answers 601.
	 */
	private static final String COW = "100100000078";
	private static final String MALE_CALF = "100100000125";
	private static final String SIRE = "100100000034";
	private static final String LONE_BUFFALO = "10010002";
	private static final String UNREGISTERED = "100100000136";

	/**
	 * The female format joins the labels with a newline and adds no trailing space, while the male
	 * and sire strings in the later tests end each value with a space.
	 */
	private static final String COW_DETAILS = "TAG: 100100000078\nRegistration Details: Village Boriavi, Anand\n"
			+ "Breed: Crossbred\nMilk status: In Milk\nPD: Pregnant\nAge: 4 Years";
	/**
	 * These are the bold spans in label order. A male row has no milk status or PD label, so it
	 * carries four spans instead of six.
	 */
	private static final List<String> FEMALE_LABELS = Arrays.asList("TAG: ", "\nRegistration Details: ", "\nBreed: ",
			"\nMilk status: ", "\nPD: ", "\nAge: ");

	private MainActivity activity;

	/**
	 * As a class rule it starts the service once before all tests of the class and stops it after
	 * them, not once per test.
	 */
	@ClassRule
	public static final StandIn SERVICE = new StandIn();

	@Before
	public void openApp() {
		// A fresh activity per test keeps one test's list and dialogs from carrying over into the
		// next.
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void badTagsShowTheErrorAndSendNothing() throws Exception {
		// A good search fills the list first, so the loop can show that a rejected tag leaves the
		// earlier rows in place rather than clearing them.
		StandIn.search(activity, COW);
		int rows = activity.lvFamilyInfo.getAdapter().getCount();
		// Each tag reaches a different check: empty, non-digits, a wrong length of 7 digits, and a
		// numeric 8-digit tag that passes the length check but is still rejected.
		String[][] tagsAndMessages = { { "", "Enter Tag Number First." }, { "12ab5678", "Enter only numeric values" },
				{ "1234567", "Tag Number should be of 8 or 12 digit" }, { "12345675", "Invalid Tag ID" } };
		for (String[] tagAndMessage : tagsAndMessages) {
			// Exactly one more shown dialog means only the error dialog appeared, and no progress
			// dialog opened for a request.
			int dialogs = ShadowDialog.getShownDialogs().size();
			activity.etTagID.setText(tagAndMessage[0]);
			activity.etTagID.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

			assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Error", shadowOf(error).getTitle().toString());
			assertEquals(tagAndMessage[1], shadowOf(error).getMessage().toString());
			assertEquals(rows, activity.lvFamilyInfo.getAdapter().getCount());
		}
	}

	@Test
	public void keyboardSearchListsTheSectionedFamily() throws Exception {
		StandIn.search(activity, COW);

		// The order is the animal, then the father, full brothers, father's father, mother's
		// father and half brothers. Father and full brothers are expected in red, and the
		// grandfathers and half brothers in grey.
		assertEquals(Arrays.asList("[Animal Details]", COW_DETAILS, "[Father]", "HF-2001 red", "[Full Brother]",
				"HF-3001 red", "HF-3002 red", "[Father's Father]", "HF-1001 grey", "[Mother's Father]", "HF-1002 grey",
				"[Half Brother]", "HF-3003 grey", "HF-3004 grey"), rows());
		assertEquals(FEMALE_LABELS, boldParts());
	}

	@Test
	public void menuSearchShowsAMaleInTheMaleFormat() throws Exception {
		activity.etTagID.setText(MALE_CALF);
		// The menu path is driven by hand because StandIn.search only presses the keyboard's
		// search action. The progress dialog is caught right after the click so the test can wait
		// for it to close.
		shadowOf(activity).clickMenuItem(R.id.action_search);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		StandIn.idleUntil(() -> !progress.isShowing());

		// Position 1 is the animal's row, just after its header.
		assertEquals("TAG: 100100000125 \nRegistration Details: Village Boriavi, Anand \nBreed: Crossbred \nAge: 1 Years ",
				rows().get(1));
		assertEquals(Arrays.asList("TAG: ", "\nRegistration Details: ", "\nBreed: ", "\nAge: "), boldParts());
	}

	@Test
	public void unregisteredAnimalLeavesOnlyTheEmptyView() throws Exception {
		StandIn.search(activity, UNREGISTERED);

		// A 601 answer leaves the adapter with no rows at all, not even the Animal Details header.
		assertEquals(0, activity.lvFamilyInfo.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.tvEmptyView.getVisibility());
		assertEquals("Animal not registered.", activity.tvEmptyView.getText().toString());

		// Building the adapter directly with status 601 shows that the adapter itself makes the
		// empty view visible and sets its message. The view starts out GONE so that the change can
		// be seen.
		FamilyDetails unregistered = new FamilyDetails();
		unregistered.setStatus(601);
		TextView emptyView = new TextView(activity);
		emptyView.setVisibility(View.GONE);
		new Adapter_List_FamilyInfo(activity, unregistered, emptyView, true);
		assertEquals(View.VISIBLE, emptyView.getVisibility());
		assertEquals("Animal not registered.", emptyView.getText().toString());
	}

	@Test
	public void sireAndNoRelationsShowADialogAndTheAnimalRow() throws Exception {
		// A sire (600) and an animal with no relatives (602) each raise an informational dialog
		// and still list the animal's own row under its header, with no other rows.
		StandIn.search(activity, SIRE);
		assertEquals("Animal is Sire.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Arrays.asList("[Animal Details]", "TAG: 100100000034 \nRegistration Details: Sire farm, Anand \n"
				+ "Breed: Holstein Friesian \nAge: 6 Years "), rows());

		// The second search runs in the same activity. The exact two-row result shows the list is
		// replaced, not appended to.
		StandIn.search(activity, LONE_BUFFALO);
		assertEquals("No relations found for this animal.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Arrays.asList("[Animal Details]", "TAG: 10010002\nRegistration Details: Village Vasad, Anand\n"
				+ "Breed: Murrah\nMilk status: In Milk\nPD: Not Pregnant\nAge: 5 Years"), rows());
	}

	/** Each list row as shown: a header as [title], a relative's bull ID with its colour. */
	private List<String> rows() {
		ListAdapter list = activity.lvFamilyInfo.getAdapter();
		int red = activity.getColor(R.color.red_color);
		int grey = activity.getColor(R.color.gray_color);
		List<String> rows = new ArrayList<>();
		// A null convertView makes each position build its own view, so no two rows share a
		// recycled view.
		for (int position = 0; position < list.getCount(); position++) {
			View row = list.getView(position, null, activity.lvFamilyInfo);
			TextView header = row.findViewById(R.id.header);
			// Header rows are told apart by having a view with ID header. Every other row is read
			// through tvFamilyBullID.
			if (header != null) {
				rows.add("[" + header.getText() + "]");
				continue;
			}
			TextView bullID = row.findViewById(R.id.tvFamilyBullID);
			int color = bullID.getCurrentTextColor();
			// Any colour other than the two resource colours adds no suffix, as for the animal's
			// own details row.
			rows.add(bullID.getText() + (color == red ? " red" : color == grey ? " grey" : ""));
		}
		return rows;
	}

	/** The bold parts of the animal's details row. */
	private List<String> boldParts() {
		// Position 0 is the Animal Details header, so the animal's details row is at position 1.
		View row = activity.lvFamilyInfo.getAdapter().getView(1, null, activity.lvFamilyInfo);
		Spanned details = (Spanned) ((TextView) row.findViewById(R.id.tvFamilyBullID)).getText();
		List<String> parts = new ArrayList<>();
		// The spans are kept in the order getSpans returns them, and that order is compared with
		// the labels' order.
		for (StyleSpan span : details.getSpans(0, details.length(), StyleSpan.class)) {
			parts.add(details.subSequence(details.getSpanStart(span), details.getSpanEnd(span)).toString());
		}
		return parts;
	}
}
