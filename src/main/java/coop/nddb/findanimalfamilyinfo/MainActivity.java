/*
 * Looks up an animal's family by tag number and lists the result. A search starts from the
 * keyboard's search action or the menu's search item, and both go through search(). That method
 * validates the tag, clears the list, shows the shared progress dialog and posts the tag to the
 * family-details URL. The reply comes back through the WSResponseInterface callbacks:
 * onSuccessResponse parses it into FamilyDetails and shows it in a sectioned list, while
 * onErrorResponse picks a message by error type. Both callbacks close the progress dialog.
 */
package coop.nddb.findanimalfamilyinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import coop.nddb.findanimalfamilyinfo.VO.FamilyDetails;
import coop.nddb.inaph.in_breeding_check.R;
import coop.nddb.stickyheader.adapter.SimpleSectionedListAdapter;

import java.util.HashMap;
import java.util.Map;

import volley.ssl.WSResponseInterface;

public class MainActivity extends Activity implements WSResponseInterface {

	@BindView(R.id.etTagID)
	EditText etTagID;

	@BindView(R.id.lvFamilyInfo)
	ListView lvFamilyInfo;

	@BindView(R.id.tvEmptyView)
	TextView tvEmptyView;

	/**
	 * The inner adapter holds the data. After the first successful reply the ListView shows a
	 * sectioned wrapper around it, but later searches still clear and refill this same instance.
	 */
	private Adapter_List_FamilyInfo adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binding must run before setEditText and setList, because both use the bound views.
		ButterKnife.bind(this);
		setEditText();
		setList();
	}

    private void setEditText() {
        etTagID.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // field handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void setList() {
		// Built with the empty-view flag off; the flag is switched on only in onSuccessResponse.
		adapter = new Adapter_List_FamilyInfo(this, tvEmptyView, false);
		lvFamilyInfo.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			search();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    private void search() {
        Utility.hideKeyBoard(this);

        String tagID = etTagID.getText().toString();
        // An invalid tag has already shown its error dialog inside isValid, so the list and any
        // previous results are left untouched.
        if(!isValid(tagID)) {
            return;
        }
        adapter.clearData(false);
        Utility.showProgressDialog(this);

        Map<String, String> params = new HashMap<>();
        ResponseCode responseCode = ResponseCode.GetFamilyInfo;

        params.put("tagID", tagID);
        // ResponseCode.GetFamilyInfo is the code that onSuccessResponse checks to recognize this
        // reply.
        BaseApplication.getInstance().makeHttpPostRequest(this, responseCode,
                Constant.URL_GET_FAMILY_DETAILS, params, false, false);
    }

    private boolean isValid(String tagID) {
        // validateTagNumber writes its message into this builder, and the message is read only
        // when validation fails.
        StringBuilder outErrorMsg = new StringBuilder();
        if (!Utility.validateTagNumber(tagID, outErrorMsg)) {
            Utility.showErrorDialog(this, outErrorMsg.toString());
            return false;
        }
        return true;
    }

    @Override
	public void onSuccessResponse(ResponseCode responseCode, String response) {
		if (responseCode == ResponseCode.GetFamilyInfo) {
            FamilyDetails familyDetails = new Gson().fromJson(response, FamilyDetails.class);
			adapter.setFamilyInfo(familyDetails);
			// A new sectioned wrapper is built on each successful reply from the sections the
			// inner adapter computed from familyDetails, so setFamilyInfo must run before
			// getSections.
			SimpleSectionedListAdapter mSectionedAdapter = new SimpleSectionedListAdapter(this, adapter, R.layout.fragment_more_tab_list_header, R.id.header);
			mSectionedAdapter.setSections(adapter.getSections().toArray(new SimpleSectionedListAdapter.Section[0]));
			lvFamilyInfo.setAdapter(mSectionedAdapter);
		}
		// Runs for any response code, not only GetFamilyInfo.
		adapter.setDoShowEmptyView(true);
		Utility.hideProgressDialog();
    }

	@Override
	public void onErrorResponse(ResponseCode responseCode, VolleyError error) {
        String errorMessage = "";
        // Branches are tried in order, and the first matching error type sets the message. The
        // error dialog is shown before the progress dialog is dismissed.
        if (error instanceof NetworkError) {
			errorMessage = "The Internet seems to be unavailable. Please check your connection and try again.";
		} else if (error instanceof ClientError) {
            errorMessage = "Unspecified Error.";
        } else if (error instanceof ServerError) {
            errorMessage = "Unspecified Error.";
		} else if (error instanceof AuthFailureError) {
            errorMessage = "Unspecified Error.";
		} else if (error instanceof ParseError) {
            errorMessage = "Unspecified Error.";
		} else if (error instanceof NoConnectionError) {
			errorMessage = "The Internet seems to be unavailable. Please check your connection and try again.";
		} else if (error instanceof TimeoutError) {
            errorMessage = "The Internet seems to be unavailable or slow. Please check your connection and try again.";
		}

        Utility.showErrorDialog(this, errorMessage);
        Utility.hideProgressDialog();
	}
}
