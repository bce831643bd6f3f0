/*
 * Checks Adapter_List_FamilyInfo_old by feeding it FamilyDetails and flattening each row view to
 * text. A TextView gives its text, and a view group gives its children's texts joined by " / ".
 * The same adapter is fed three times, which shows it rebuilds its rows from each new
 * FamilyDetails and toggles its empty view to match.
 */
package coop.nddb.findanimalfamilyinfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import coop.nddb.findanimalfamilyinfo.VO.FamilyDetails;
import coop.nddb.findanimalfamilyinfo.VO.TagVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older adapter lists a header row, then the father and the brother captions with
 * their rows, and shows its empty view when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAdapterTest {

	@Test
	public void listsFatherAndBrothersUnderTheirCaptions() {
		// A plain Activity is enough to serve as the adapter's context here.
		Activity activity = Robolectric.setupActivity(Activity.class);
		TextView emptyView = new TextView(activity);
		Adapter_List_FamilyInfo_old adapter = new Adapter_List_FamilyInfo_old(activity, emptyView);
		FamilyDetails family = new FamilyDetails();
		family.setFatherDetails(Arrays.asList(new TagVO("100100000034", "HF-2001")));
		family.setFullBrotherDetails(Arrays.asList(new TagVO("100100000080", "HF-3001"), new TagVO("100100000091", "HF-3002")));
		adapter.setFamilyInfo(family);

		assertEquals(Arrays.asList("TAG ID / BULL ID", "Father", "100100000034 / HF-2001", "Brother",
				"100100000080 / HF-3001", "100100000091 / HF-3002"), rows(adapter));
		assertEquals(View.GONE, emptyView.getVisibility());

		// Changing only the father list and calling setFamilyInfo again must rebuild every row.
		// Both fathers then sit under one Father caption, and the brothers are unchanged.
		family.setFatherDetails(Arrays.asList(new TagVO("100100000034", "HF-2001"), new TagVO("100100000045", "HF-2002")));
		adapter.setFamilyInfo(family);
		assertEquals(Arrays.asList("TAG ID / BULL ID", "Father", "100100000034 / HF-2001", "100100000045 / HF-2002",
				"Brother", "100100000080 / HF-3001", "100100000091 / HF-3002"), rows(adapter));

		// A FamilyDetails with no relatives gives zero rows, not even the caption header, and
		// makes the empty view visible.
		adapter.setFamilyInfo(new FamilyDetails());
		assertEquals(0, adapter.getCount());
		assertEquals(View.VISIBLE, emptyView.getVisibility());
	}

	private static List<String> rows(Adapter_List_FamilyInfo_old adapter) {
		List<String> rows = new ArrayList<>();
		for (int position = 0; position < adapter.getCount(); position++) {
			// Each view is requested with no convertView and no parent list, since no ListView
			// holds this adapter.
			rows.add(text(adapter.getView(position, null, null)));
		}
		return rows;
	}

	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> parts = new ArrayList<>();
		// The recursion flattens nested groups depth first, so a row's text reads in its
		// children's order.
		for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
			parts.add(text(((ViewGroup) view).getChildAt(child)));
		}
		return String.join(" / ", parts);
	}
}
