/*
 * Feeds an AdapterView with one header row followed by a father section and a full-brother
 * section, each opened by a caption row. getRowType maps a flat position to a row kind from the
 * two TagVO lists, and getCount, getItem and getView all rely on that mapping, so the four must
 * change together. Every setter replaces data or empty-view settings and calls the overridden
 * notifyDataSetChanged, which then shows or hides the optional empty view from the new count.
 */
package coop.nddb.findanimalfamilyinfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import coop.nddb.findanimalfamilyinfo.VO.FamilyDetails;
import coop.nddb.findanimalfamilyinfo.VO.TagVO;
import coop.nddb.inaph.in_breeding_check.R;

import java.util.List;

public class Adapter_List_FamilyInfo_old extends BaseAdapter
{
	/**
	 * Created in init, which every constructor calls, so getView can always inflate.
	 */
	private LayoutInflater mInflater;
	/**
	 * Either list may be null; a null or empty list drops its whole section, caption included.
	 */
	private List<TagVO> mFatherInfo, mBrotherInfo;
	private enum ROW_TYPE
	{
		HEADER, FATHER_CAPTION, BROTHER_CAPTION, FATHER_INFO, BROTHER_INFO
	};
	private Activity mActivity;
	private View mEmptyView;
	/**
	 * When false, a count of 0 does not make the empty view visible, though a non-zero count still
	 * hides it.
	 */
	private boolean mDoShowEmptyView = true;

	/**
	 * Constructors only store state; the empty view is not toggled until a setter or
	 * notifyDataSetChanged runs.
	 */
	public Adapter_List_FamilyInfo_old(Activity mActivity)
	{
		this.mActivity = mActivity;
		init();
	}

	/**
	 * @param mActivity
	 * @param mFatherInfo
	 * @param mBrotherInfo
	 */
	public Adapter_List_FamilyInfo_old(Activity mActivity,
			List<TagVO> mFatherInfo, List<TagVO> mBrotherInfo)
	{
		this.mActivity = mActivity;
		this.mFatherInfo = mFatherInfo;
		this.mBrotherInfo = mBrotherInfo;
		init();
	}

	public Adapter_List_FamilyInfo_old(Activity mActivity, View mEmptyView)
	{
		this.mActivity = mActivity;
		this.mEmptyView = mEmptyView;
		mDoShowEmptyView = true;
		init();
	}

	/**
	 * @param mActivity
	 * @param mEmptyView
	 * @param mDoShowEmptyView
	 */
	public Adapter_List_FamilyInfo_old(Activity mActivity, View mEmptyView,
			boolean mDoShowEmptyView)
	{
		this.mActivity = mActivity;
		this.mEmptyView = mEmptyView;
		this.mDoShowEmptyView = mDoShowEmptyView;
		init();
	}

	/**
	 * @param mActivity
	 * @param mFatherInfo
	 * @param mBrotherInfo
	 * @param mEmptyView
	 * @param mDoShowEmptyView
	 */
	public Adapter_List_FamilyInfo_old(Activity mActivity,
			List<TagVO> mFatherInfo, List<TagVO> mBrotherInfo, View mEmptyView,
			boolean mDoShowEmptyView)
	{
		this.mActivity = mActivity;
		this.mFatherInfo = mFatherInfo;
		this.mBrotherInfo = mBrotherInfo;
		this.mEmptyView = mEmptyView;
		this.mDoShowEmptyView = mDoShowEmptyView;
		init();
	}

	private void init()
	{
		mInflater = LayoutInflater.from(mActivity);
	}

	/**
	 * Takes both lists from the details object and refreshes once.
	 */
	public void setFamilyInfo(FamilyDetails mFamilyDetails)
	{
		mFatherInfo = mFamilyDetails.getFatherDetails();
		mBrotherInfo = mFamilyDetails.getFullBrotherDetails();
		notifyDataSetChanged();
	}

	public void setFatherInfo(List<TagVO> mFatherInfo)
	{
		this.mFatherInfo = mFatherInfo;
		notifyDataSetChanged();
	}

	public void setBrotherInfo(List<TagVO> mBrotherInfo)
	{
		this.mBrotherInfo = mBrotherInfo;
		notifyDataSetChanged();
	}

	/**
	 * With both lists null getCount returns 0, so the refresh shows the empty view if allowed.
	 */
	public void clearData()
	{
		this.mFatherInfo = null;
		this.mBrotherInfo = null;
		notifyDataSetChanged();
	}

	/**
	 * This overload also forces mDoShowEmptyView back to true.
	 */
	public void setEmptyView(View mEmptyView)
	{
		this.mEmptyView = mEmptyView;
		mDoShowEmptyView = true;
		notifyDataSetChanged();
	}

	/**
	 * @param mDoShowEmptyView
	 *            the mDoShowEmptyView to set
	 */
	public void setDoShowEmptyView(boolean mDoShowEmptyView)
	{
		this.mDoShowEmptyView = mDoShowEmptyView;
		notifyDataSetChanged();
	}

	public void setEmptyView(View mEmptyView, boolean mDoShowEmptyView)
	{
		this.mEmptyView = mEmptyView;
		this.mDoShowEmptyView = mDoShowEmptyView;
		notifyDataSetChanged();
	}

	private void showEmptyView()
	{
		if (mDoShowEmptyView)
			if (mEmptyView != null)
				mEmptyView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView()
	{
		if (mEmptyView != null)
			mEmptyView.setVisibility(View.GONE);
	}

	/**
	 * The superclass notifies observers first. The empty view then follows the new count:
	 * clearData gives 0 and shows it, while any section gives at least 2 and hides it.
	 */
	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		if (getCount() == 0)
		{
			showEmptyView();
		}
		else
		{
			hideEmptyView();
		}
	}

	/**
	 * Each present section adds its entries plus a caption, and the header adds one. Example: 2
	 * fathers and 3 brothers give 2 + 3 + 3 = 8 rows; fathers alone give 2 + 2 = 4.
	 */
	@Override
	public int getCount()
	{
		if (!isFatherInfoExists() && !isBrotherInfoExists())
			return 0;
		else if (isFatherInfoExists() && !isBrotherInfoExists())
			return mFatherInfo.size() + 2;
		else if (!isFatherInfoExists() && isBrotherInfoExists())
			return mBrotherInfo.size() + 2;
		else
			return mFatherInfo.size() + mBrotherInfo.size() + 3;
	}

	/**
	 * Header and caption rows return shared TagVO constants; data rows subtract the rows that
	 * precede them.
	 */
	@Override
	public Object getItem(int position)
	{
		switch (getRowType(position))
		{
		case HEADER:
			return TagVO.HEADER;
		case FATHER_CAPTION:
			return TagVO.FATHER_CAPTION;
		case BROTHER_CAPTION:
			return TagVO.BROTHER_CAPTION;
		case FATHER_INFO:
			return mFatherInfo.get(position - 2);
		case BROTHER_INFO:
			if (isFatherInfoExists())
			{
				if (isBrotherInfoExists())
				{
					// The 3 skips the header, the father caption and the brother caption: with 2
					// fathers, position 5 gives index 5 - 2 - 3 = 0.
					final int iIndex = position - mFatherInfo.size() - 3;
					if (iIndex < mBrotherInfo.size())
						return mBrotherInfo.get(iIndex);
				}
			}
			else if (isBrotherInfoExists())
			{
				final int iIndex = position - 2;
				if (iIndex < mBrotherInfo.size())
					return mBrotherInfo.get(iIndex);
			}
			return mBrotherInfo.get(position - 2);
		default:
			return TagVO.HEADER;
		}
	}

	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates a fresh layout with no parent on each call and fills it through the matching
		// holder. Header rows get row_family_header with no data set, captions show the caption
		// TagVO's tag ID, and data rows show tag and bull IDs.
		switch (getRowType(position))
		{
		case HEADER:
			convertView = mInflater.inflate(R.layout.row_family_header, null);
			break;
		case FATHER_CAPTION:
		case BROTHER_CAPTION:
			convertView = mInflater.inflate(R.layout.row_family_caption, null);
			ViewFamilyCaption mViewFamilyCaption = new ViewFamilyCaption(convertView);
			mViewFamilyCaption.setData((TagVO) getItem(position));
			break;
		case FATHER_INFO:
		case BROTHER_INFO:
			convertView = mInflater.inflate(R.layout.row_family_id, null);
			ViewFamilyDetail mViewFamilyDetail = new ViewFamilyDetail(convertView);
			mViewFamilyDetail.setData((TagVO) getItem(position));
			break;
		}
		return convertView;
	}

	/**
	 * Tests run in order. Position 0 is the header and 1 is the caption of the first present
	 * section. f + 2 (f = father count) is the brother caption, and the remaining positions fall
	 * into father or brother rows by offset. Example with f = 2 and b = 3: positions 2 and 3 are
	 * fathers, 4 is the brother caption, and 5 to 7 are brothers. Any position that matches none
	 * of these, including every position when both lists are empty, yields HEADER.
	 */
	private ROW_TYPE getRowType(int position)
	{
		if (position == 0)
			return ROW_TYPE.HEADER;
		if (position == 1)
		{
			if (isFatherInfoExists())
				return ROW_TYPE.FATHER_CAPTION;
			else if (isBrotherInfoExists())
				return ROW_TYPE.BROTHER_CAPTION;
		}
		if (isFatherInfoExists() && position == (mFatherInfo.size() + 2))
			return ROW_TYPE.BROTHER_CAPTION;
		// The isFatherInfoExists guard keeps size() from being called on a null list.
		if (isFatherInfoExists() && (position - 2) < mFatherInfo.size())
			return ROW_TYPE.FATHER_INFO;
		if (isFatherInfoExists())
		{
			if (isBrotherInfoExists() && (position - mFatherInfo.size() - 3) < mBrotherInfo.size())
				return ROW_TYPE.BROTHER_INFO;
		}
		else
		{
			if (isBrotherInfoExists() && (position - 2) < mBrotherInfo.size())
				return ROW_TYPE.BROTHER_INFO;
		}
		return ROW_TYPE.HEADER;
	}

	/**
	 * Fathers count as present only when the list is non-empty and its first entry has a tag ID or
	 * bull ID that Utility.isNullString does not flag; later entries are not checked.
	 */
	private boolean isFatherInfoExists()
	{
		if (Utility.isEmptyList(mFatherInfo))
			return false;
		final TagVO objFatherInfo = mFatherInfo.get(0);
		return !Utility.isNullString(objFatherInfo.getTagID())
				|| !Utility.isNullString(objFatherInfo.getBullID());
	}

	/**
	 * Brothers need only a non-empty list; entry contents are not checked.
	 */
	private boolean isBrotherInfoExists()
	{
		return !Utility.isEmptyList(mBrotherInfo);
	}

	/**
	 * Its fields are package-visible so the generated ViewBinding class can assign them.
	 */
	class ViewFamilyHeader
	{
		@BindView(R.id.btnFamilyTagIDHeader) Button btnFamilyTagIDHeader;
		@BindView(R.id.btnFamilyBullIDHeader) Button btnFamilyBullIDHeader;

		private ViewFamilyHeader(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void setData(TagVO objTagVO)
		{
			btnFamilyTagIDHeader.setText(objTagVO.getTagID());
			btnFamilyBullIDHeader.setText(objTagVO.getBullID());
		}
	}

	class ViewFamilyCaption
	{
		@BindView(R.id.btnFamilyCaption) Button tvFamilyCaption;

		private ViewFamilyCaption(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void setData(TagVO objTagVO)
		{
			tvFamilyCaption.setText(objTagVO.getTagID());
		}
	}

	class ViewFamilyDetail
	{
		@BindView(R.id.tvFamilyTagID) TextView tvFamilyTagID;
		@BindView(R.id.tvFamilyBullID) TextView tvFamilyBullID;

		private ViewFamilyDetail(View view)
		{
			ButterKnife.bind(this, view);
		}

		public void setData(TagVO objTagVO)
		{
			tvFamilyTagID.setText(objTagVO.getTagID());
			tvFamilyBullID.setText(objTagVO.getBullID());
		}
	}
}
