package coop.nddb.findanimalfamilyinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import coop.nddb.findanimalfamilyinfo.VO.AnimalDetailsVO;
import coop.nddb.findanimalfamilyinfo.VO.FamilyDetails;
import coop.nddb.findanimalfamilyinfo.VO.TagVO;
import coop.nddb.inaph.in_breeding_check.R;
import coop.nddb.stickyheader.adapter.SimpleSectionedListAdapter.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for one animal's family. Row 0 always holds the queried animal's own details, and
 * every later row is a TagVO of a relative, in the order father, full brothers, father's father,
 * mother's father, half brothers.
 */
public class Adapter_List_FamilyInfo extends BaseAdapter {
	
	private List<TagVO> tagDetails;
	private LayoutInflater mInflater;
	private FamilyDetails mFamilyDetails;
	private Activity mActivity;
	private boolean mDoShowEmptyView = true;
	private TextView mEmptyView;
	/**
	 * Index one past the last row drawn in red. getSections sets it to 1 plus one for the father
	 * plus the full-brother count, so it is only correct after getSections has run for the current
	 * data.
	 */
	private int mRedRowsEnd = 1 ;
	
	
	public Adapter_List_FamilyInfo(Activity activity) {
		this.mActivity = activity;
		init();
	}

	public Adapter_List_FamilyInfo(Activity activity, FamilyDetails familyDetails) {
		this.mActivity = activity;
		setFamilyInfo(familyDetails);
		init();
	}
	
	public Adapter_List_FamilyInfo(Activity activity, TextView emptyView) {
		this.mActivity = activity;
		this.mEmptyView = emptyView;
		init();
	}
	
	public Adapter_List_FamilyInfo(Activity activity, FamilyDetails familyDetails, TextView emptyView, boolean doShowEmptyView) {
		this.mActivity = activity;
		this.mEmptyView = emptyView;
		this.mDoShowEmptyView = doShowEmptyView;
		setFamilyInfo(familyDetails);
		init();
	}
	
	public Adapter_List_FamilyInfo(Activity activity, TextView emptyView, boolean doShowEmptyView) {
		this.mActivity = activity;
		this.mEmptyView = emptyView;
		this.mDoShowEmptyView = doShowEmptyView;
		init();
	}
	
	private void init(){
		mInflater = LayoutInflater.from(mActivity);		
	}
	
	/**
	 * Method to set family Information to the Adapter_List_FamilyInfo
	 * 
	 * @param familyDetails
	 */
	public void setFamilyInfo(FamilyDetails familyDetails){
		
		mFamilyDetails = familyDetails;
		
		// A null value or status 601 leaves the list empty (count 0), so the empty view appears
		// with the status message. Statuses 600 and 602 also show a dialog and keep a single null
		// placeholder row.
		if (mFamilyDetails == null) {
			tagDetails = null;
			
		} else if (mFamilyDetails.getStatus() == 601) {			
			setErrorMessage(mFamilyDetails.getStatusMessage());
			tagDetails = null;
			
		} else if (mFamilyDetails.getStatus() == 600) {
			setErrorMessage(mFamilyDetails.getStatusMessage());
			showErrorDialog(mFamilyDetails.getStatusMessage());
			tagDetails = new ArrayList<TagVO>();
			tagDetails.add(null);

		} else if (mFamilyDetails.getStatus() == 602) {
			setErrorMessage(mFamilyDetails.getStatusMessage());
			showErrorDialog(mFamilyDetails.getStatusMessage());
			tagDetails = new ArrayList<TagVO>();
			tagDetails.add(null);

		} else {
			tagDetails = new ArrayList<TagVO>();
			// The null placeholder at index 0 is never read through getItem; setData renders row 0
			// from mFamilyDetails instead. Each later group of relatives must be appended in the
			// same order that getSections counts them.
			tagDetails.add(null);
			// the first entry will contain the animal details of child

			if (isFatherInfoExists()) {
				tagDetails.addAll(mFamilyDetails.getFatherDetails());
			}
			if (isFullBrotherInfoExists()) {
				tagDetails.addAll(mFamilyDetails.getFullBrotherDetails());
			}
			if (isFatherFatherInfoExists()) {
				tagDetails.addAll(mFamilyDetails.getFatherFatherDetails());
			}
			if (isMotherFatherInfoExists()) {
				tagDetails.addAll(mFamilyDetails.getMotherFatherDetails());
			}
			if (isHalfBrotherInfoExists()) {
				tagDetails.addAll(mFamilyDetails.getHalfBrotherDetails());
			}

		}
		
		notifyDataSetChanged();

	}
	
	public void clearData(){
		tagDetails = null;
		mFamilyDetails = null;
		notifyDataSetChanged();
	}
	
	public void clearData(boolean doShowEmptyView){
		this.mDoShowEmptyView = doShowEmptyView;
		tagDetails = null;
		mFamilyDetails = null;
		notifyDataSetChanged();
	}
	
	public void setEmptyView(TextView emptyView){
		this.mEmptyView = emptyView;
		mDoShowEmptyView = true;
		notifyDataSetChanged();
	}
	
	public void setDoShowEmptyView(boolean doShowEmptyView){
		this.mDoShowEmptyView = doShowEmptyView;
		notifyDataSetChanged();
	}
	
	public void setEmptyView(TextView emptyView, boolean doShowEmptyView){
		this.mEmptyView = emptyView;
		this.mDoShowEmptyView = doShowEmptyView;
		notifyDataSetChanged();
	}
	
	private void showEmptyView(){
		if(mDoShowEmptyView && mEmptyView != null){
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}
	
	private void hideEmptyView(){
		if(mEmptyView != null){
			mEmptyView.setVisibility(View.GONE);
		}
	}
	
	public void setErrorMessage(String errorMessage){

		if (mEmptyView != null) {
			mEmptyView.setText(errorMessage);
		}
	}

	private void showErrorDialog(String error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage(error);
		builder.setPositiveButton("OK", null);
		builder.setCancelable(false);
		builder.show();
	}
	
	/**
	 * The empty view is toggled on every data change. Count 0 shows it (only if mDoShowEmptyView
	 * is set), and anything else hides it.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if(getCount() == 0){
			showEmptyView();
		} else {
			hideEmptyView();
		}
	}

	@Override
	public int getCount() {
		// A null list means no data, which is different from the one-row placeholder list.
		if(tagDetails == null){
			return 0;
		}
	
		return tagDetails.size();		
	}

	@Override
	public Object getItem(int position) {
		
		return tagDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A new row is always inflated; the recycled view is ignored.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
			
		view = mInflater.inflate(R.layout.row_family_id, null);
		ViewFamilyDetail mHolder = new ViewFamilyDetail(view);
		mHolder.setData(position);
		
		return view;
	}

	/**
	 * Method to determine if the Father information exists in the family details or not
	 * @return true if father information exists in the family details, false otherwise
	 */
	private boolean isFatherInfoExists() {

		if (Utility.isEmptyList(this.mFamilyDetails.getFatherDetails())) {
			return false;
		}

		TagVO dummyTagVO = this.mFamilyDetails.getFatherDetails().get(0);

		if (!Utility.isNullString(dummyTagVO.getTagID())
				|| !Utility.isNullString(dummyTagVO.getBullID())) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Method to determine if the Full Brother information exists in the family
	 * details or not
	 * 
	 * @return true if a full brother information exists in the family details,
	 *         false otherwise
	 */
	private boolean isFullBrotherInfoExists() {

		if (Utility.isEmptyList(this.mFamilyDetails.getFullBrotherDetails())) {
			return false;
		}

		return true;
	}

	/**
	 * Method to determine if the Father of father information exists in the
	 * family details or not
	 * 
	 * @return true if the father of father information exists in the family
	 *         details, false otherwise
	 */
	private boolean isFatherFatherInfoExists() {

		if (Utility.isEmptyList(this.mFamilyDetails.getFatherFatherDetails())) {
			return false;
		}

		TagVO dummyTagVO = this.mFamilyDetails.getFatherFatherDetails().get(0);
		if (!Utility.isNullString(dummyTagVO.getTagID())
				|| !Utility.isNullString(dummyTagVO.getBullID())) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Method to determine if the mother father information exists in the family
	 * details or not
	 * 
	 * @return true if the mother father information exists in the family
	 *         details false otherwise
	 */
	private boolean isMotherFatherInfoExists() {

		if (Utility.isEmptyList(this.mFamilyDetails.getMotherFatherDetails())) {
			return false;
		}

		TagVO dummyTagVO = this.mFamilyDetails.getMotherFatherDetails().get(0);

		if (!Utility.isNullString(dummyTagVO.getTagID())
				|| !Utility.isNullString(dummyTagVO.getBullID())) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Method to determine if the half brother information exists in the family
	 * details or not
	 * 
	 * @return true if a half brother information exists in the family details
	 *         false otherwise
	 */
	private boolean isHalfBrotherInfoExists() {

		if (Utility.isEmptyList(this.mFamilyDetails.getHalfBrotherDetails())) {
			return false;
		}

		return true;
	}
	
	/**
	 * The offsets must match the order setFamilyInfo uses when building rows. For example, with a
	 * father and 2 full brothers, the sections start at 0, 1 and 2, and mRedRowsEnd ends
	 * at 4, so rows 1 to 3 are drawn red.
	 */
	public ArrayList<Section> getSections(){
		ArrayList<Section> sections = new ArrayList<Section>();
		mRedRowsEnd = 1 ; //SEE ADAPTER BODY

		sections.add(new Section(0, "Animal Details"));
		int count = mRedRowsEnd;

		if(isFatherInfoExists()){
		  mRedRowsEnd+=1;
		  sections.add(new Section(count,"Father"));
		  count = mRedRowsEnd;
		}
		if(isFullBrotherInfoExists()){
			 // The father group always adds exactly one row to the counter, but full brothers add
			 // their full list size.
			 mRedRowsEnd+=mFamilyDetails.getFullBrotherDetails().size();
			 sections.add(new Section(count,"Full Brother"));
			 count = mRedRowsEnd;
		}
		// From here on, only one row is counted per group and mRedRowsEnd no longer moves.
		// Father's father, mother's father and half brothers therefore stay grey.
		if(isFatherFatherInfoExists()){
			 sections.add(new Section(count,"Father's Father"));
			 count++;
		}
		if(isMotherFatherInfoExists()){
			 sections.add(new Section(count,"Mother's Father"));
			 count++;
		}
		if(isHalfBrotherInfoExists()){
			 sections.add(new Section(count,"Half Brother"));
		}
		
		return sections;
	}

	class ViewFamilyDetail {
		@BindView(R.id.tvFamilyTagID) TextView tvFamilyTagID;
		@BindView(R.id.tvFamilyBullID) TextView tvFamilyBullID;
		
		// Format to show the information about the Dam/ Female/ Child whose family information is being queried
		private static final String DAM_ANIMAL_DETAILS = "TAG: %s" + "\n" 
														   + "Registration Details: %s" + "\n" + "Breed: %s" 
														   + "\n" + "Milk status: %s"+ "\n"+"PD: %s"+"\n" + "Age: %s";
		
		// Format to show the information about the Male / Sire which belongs to
		// the family whose details are being queried for
		private static final String SIRE_ANIMAL_DETAILS = "TAG: %s" + " \n"
														 + "Registration Details: %s" + " \n"
														 + "Breed: %s" + " \n" + "Age: %s ";

		private ViewFamilyDetail(View view) {
			ButterKnife.bind(this, view);
		}
			
		public void setData(int position) {
			
			/* The information of child / dam / animal whose family details have been queried is shown only on the first row of the list
			*  The information for the sire / male animal is shown in next few rows, followed by the information about the full brother of
			*  the child / animal / dam
			* 
			*/
			
			if (position == 0) {

				AnimalDetailsVO animalDetails = mFamilyDetails.getAnimalDetails();
				
				// If the gender is neither Female nor Male, the text stays empty and no label is
				// made bold.
				String animal_details = ""; 
				
				// for showing details of the female animal

				if (animalDetails.getGender().equalsIgnoreCase("Female"))
				{
					animal_details = String.format(DAM_ANIMAL_DETAILS,
							animalDetails.getTagID(),
							animalDetails.getRegDetails(), animalDetails.getBreed(),
							animalDetails.getMilkStatus(), animalDetails.getPD(),
							animalDetails.getAge());

				} 
				
				// For showing details of the male animal 
				else if (animalDetails.getGender().equalsIgnoreCase("Male")) 
				{
					animal_details = String.format(SIRE_ANIMAL_DETAILS,
							animalDetails.getTagID(),
							animalDetails.getRegDetails(), animalDetails.getBreed(),
							animalDetails.getAge());
				}

				// Add bold to different attributes of the animal whose family details are queried. Helpful while viewing details.
				SpannableString word = new SpannableString(animal_details);

				int bold_start[] = new int[6];
				int bold_end[] = new int[6];

				String word1 = "TAG: ";
				// The labels after the first include their leading newline, so each search matches
				// only a label at the start of a line. The newline itself falls inside the bold
				// range.
				String word2 = "\n" + "Registration Details: ";
				String word3 = "\n" + "Breed: ";
				String word4 = "\n" + "Milk status: ";
				String word5 = "\n" + "PD: ";
				String word6 = "\n" + "Age: ";

				bold_start[0] = animal_details.indexOf(word1);
				bold_end[0] = bold_start[0] + word1.length();

				bold_start[1] = animal_details.indexOf(word2);
				bold_end[1] = bold_start[1] + word2.length();

				bold_start[2] = animal_details.indexOf(word3);
				bold_end[2] = bold_start[2] + word3.length();

				bold_start[3] = animal_details.indexOf(word4);
				bold_end[3] = bold_start[3] + word4.length();

				bold_start[4] = animal_details.indexOf(word5);
				bold_end[4] = bold_start[4] + word5.length();

				bold_start[5] = animal_details.indexOf(word6);
				bold_end[5] = bold_start[5] + word6.length();

				for (int counter = 0; counter < 6; counter++) 
				{
					// The index is -1 when the label is missing, for example "Milk status" and
					// "PD" in the male format. Those labels are skipped.
					if(bold_start[counter]!=-1)	
					{
						word.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), bold_start[counter],
								bold_end[counter], 0);
					}
				}
				
				tvFamilyTagID.setVisibility(View.GONE);
				this.tvFamilyBullID.setText(word);
				
			} else {
				
				TagVO dummyTagVO = (TagVO) getItem(position);

				tvFamilyTagID.setText(dummyTagVO.getTagID());
				tvFamilyTagID.setVisibility(View.GONE);
				
				tvFamilyBullID.setText(dummyTagVO.getBullID());
				
				// Rows before mRedRowsEnd are the father and full brothers, shown red.
				// Everything after them is grey.
				if (position > 0 && position < mRedRowsEnd ) {
					tvFamilyTagID.setTextColor(mActivity.getResources().getColor(R.color.red_color));
					tvFamilyBullID.setTextColor(mActivity.getResources().getColor(R.color.red_color));
				} else {
					tvFamilyTagID.setTextColor(mActivity.getResources().getColor(R.color.gray_color));
					tvFamilyBullID.setTextColor(mActivity.getResources().getColor(R.color.gray_color));
				}
			}

		}
	}

	class ViewFamilyCaption {
		@BindView(R.id.btnFamilyCaption) Button tvFamilyCaption;
		 
		 private ViewFamilyCaption(View view){
		 ButterKnife.bind(this, view);
		 }
		
		public void setData(TagVO tag) {
			tvFamilyCaption.setText(tag.getTagID());
		}
	}	

	class ViewFamilyHeader {
		@BindView(R.id.btnFamilyTagIDHeader) Button btnFamilyTagIDHeader;
		@BindView(R.id.btnFamilyBullIDHeader) Button btnFamilyBullIDHeader;

		private ViewFamilyHeader(View view) {
			ButterKnife.bind(this, view);
		}

		public void setData(TagVO tag) {
			btnFamilyTagIDHeader.setText(tag.getTagID());
			btnFamilyBullIDHeader.setText(tag.getBullID());
		}
	}
}
