package coop.nddb.stickyheader.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a BaseAdapter and puts a header row (the given layout, the title in the given TextView)
 * before the first row of each section. A section's position is a position in the wrapped
 * adapter. A header stands only over rows that exist, so while the wrapped adapter is empty this
 * adapter shows nothing. It follows the wrapped adapter's data changes.
 */
public class SimpleSectionedListAdapter extends BaseAdapter {

	private final BaseAdapter mBaseAdapter;
	private final LayoutInflater mInflater;
	private final int mSectionResourceId;
	private final int mTextResourceId;
	/**
	 * No sections until setSections is called, so the list shows just the wrapped rows.
	 */
	private Section[] mSections = new Section[0];

	public static class Section {
		final int firstPosition;
		final CharSequence title;

		public Section(int firstPosition, CharSequence title) {
			this.firstPosition = firstPosition;
			this.title = title;
		}
	}

	public SimpleSectionedListAdapter(Context context, BaseAdapter baseAdapter, int sectionResourceId, int textResourceId) {
		mBaseAdapter = baseAdapter;
		mInflater = LayoutInflater.from(context);
		mSectionResourceId = sectionResourceId;
		mTextResourceId = textResourceId;
		// Without this observer, getCount and the header positions would go stale when the wrapped
		// data changes.
		mBaseAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	public void setSections(Section[] sections) {
		// The sort works on a copy, so the caller's array keeps its order. The header maths below
		// rely on the sorted order.
		mSections = sections.clone();
		Arrays.sort(mSections, new Comparator<Section>() {
			@Override
			public int compare(Section first, Section second) {
				return Integer.compare(first.firstPosition, second.firstPosition);
			}
		});
		notifyDataSetChanged();
	}

	/**
	 * The sections are sorted, so the ones over existing rows come first.
	 */
	private int shownSectionCount() {
		int rows = mBaseAdapter.getCount();
		int count = 0;
		// Stops at the first section at or past the wrapped row count. For example, with 3 rows
		// and sections at 0 and 5, one header shows and getCount is 4.
		while (count < mSections.length && mSections[count].firstPosition < rows) {
			count++;
		}
		return count;
	}

	/**
	 * @return the index of the section whose header is at this position, or -1 for a wrapped row
	 */
	private int sectionAt(int position) {
		int shown = shownSectionCount();
		for (int index = 0; index < shown; index++) {
			// A header sits at its wrapped position plus the number of headers before it. Sections
			// at 0 and 2 give headers at list positions 0 and 3.
			if (mSections[index].firstPosition + index == position) {
				return index;
			}
		}
		return -1;
	}

	private int wrappedPosition(int position) {
		int shown = shownSectionCount();
		int headers = 0;
		// Counts the headers at or before this position. With headers at 0 and 3, list position 4
		// maps to wrapped row 4 - 2 = 2.
		while (headers < shown && mSections[headers].firstPosition + headers <= position) {
			headers++;
		}
		return position - headers;
	}

	@Override
	public int getCount() {
		return mBaseAdapter.getCount() + shownSectionCount();
	}

	@Override
	public Object getItem(int position) {
		int section = sectionAt(position);
		return section >= 0 ? mSections[section] : mBaseAdapter.getItem(wrappedPosition(position));
	}

	@Override
	public long getItemId(int position) {
		int section = sectionAt(position);
		// Header ids count down from Integer.MAX_VALUE, one per section index.
		return section >= 0 ? Integer.MAX_VALUE - section : mBaseAdapter.getItemId(wrappedPosition(position));
	}

	@Override
	public int getViewTypeCount() {
		return mBaseAdapter.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Headers use the one view type past the wrapped adapter's types, which is the extra type
		// counted in getViewTypeCount.
		return sectionAt(position) >= 0 ? mBaseAdapter.getViewTypeCount() : mBaseAdapter.getItemViewType(wrappedPosition(position));
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False because header rows are never enabled.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return sectionAt(position) < 0 && mBaseAdapter.isEnabled(wrappedPosition(position));
	}

	@Override
	public boolean hasStableIds() {
		return mBaseAdapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int section = sectionAt(position);
		if (section < 0) {
			return mBaseAdapter.getView(wrappedPosition(position), convertView, parent);
		}
		// The list recycles by view type, so a convertView handed in here is a header view.
		View view = convertView != null ? convertView : mInflater.inflate(mSectionResourceId, parent, false);
		((TextView) view.findViewById(mTextResourceId)).setText(mSections[section].title);
		return view;
	}
}
