/*
 * Static helpers used by the activity: one shared progress dialog that show and hide toggle, an
 * error alert with a single OK button, soft-keyboard control, emptiness checks and tag-number
 * validation. validateTagNumber checks for emptiness, digits only and length before running a
 * weighted check-digit test. It writes its message into the caller's StringBuilder.
 */
package coop.nddb.findanimalfamilyinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import coop.nddb.inaph.in_breeding_check.R;

import java.util.List;

public class Utility {

	/**
	 * Shared by all callers, so only one progress dialog is tracked at a time.
	 */
	private static ProgressDialog mProgressDialog;

	/* Progress Dialog*/
	public static void showProgressDialog(Context context) {
		// Reuses a dialog that is still showing, so repeated calls before hide do not stack
		// dialogs.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialog.show(context, "", "Getting data...", true, false);
		}
	}

    public static void hideProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}



	public static final void showErrorDialog(Context context, String errorMsg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("Error");
		alertDialog.setMessage(errorMsg);
		alertDialog.setPositiveButton(R.string.dialog_btn_OK, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.setCancelable(true);
		alertDialog.show();
	}

	public static final boolean isEmptyList(List<?> list) {
		if (list == null) {
			return true;
		}
		return list.size() == 0;
	}

	public static final boolean isNullString(String input) {
		if (input == null) {
			return true;
		}
		if (input.length() == 0) {
			return true;
		}
		// Catches strings made only of whitespace, such as three spaces.
		if (input.trim().length() == 0) {
			return true;
		}
		return false;
	}

	public static final void showKeyBoard(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
	}

	public static final void hideKeyBoard(Activity activity) {
		// When nothing has focus, getCurrentFocus returns null and the resulting exception is
		// swallowed, so the call does nothing.
		try {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow()
					.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception exception) {
			// Do Nothing
		}
	}

	public static final void hideKeyBoard(Activity activity, View focusedView) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	}

    public static boolean validateTagNumber(String animalTagNumber, StringBuilder outErrorMsg) {
        if (isNullString(animalTagNumber)) {
            outErrorMsg.append("Enter Tag Number First.");
            return false;
        }

        try {
            // Rejects letters but accepts a leading sign. A tag like "-1234567" passes here and
            // the length check, then fails when the checksum parses the sign as a digit.
            Long.parseLong(animalTagNumber);
        } catch (final Exception ex) {
            outErrorMsg.append("Enter only numeric values");
            return false;
        }

        if (animalTagNumber.length() != 8 && animalTagNumber.length() != 12) {
            outErrorMsg.append("Tag Number should be of 8 or 12 digit");
            return false;
        }

        // Appended before the checksum so that a false result from it carries this message;
        // callers read the builder only on false.
        outErrorMsg.append("Invalid Tag ID");

        try {
            int totalLength = animalTagNumber.length();
            int sum = 0;
            int position = 1;
            int divisor = 9;
            int lastDigitIndex = totalLength - 1;
            int index; // last second digit index
            char[] chars = animalTagNumber.toCharArray();
            // Weights run from 1 on the second-last digit up to the first digit. Example:
            // "12345678" gives 7*1+6*2+5*3+4*4+3*5+2*6+1*7 = 84, and 84 % 9 = 3. That does not
            // match the last digit 8, so the tag is rejected.
            for (index = totalLength - 2; index >= 0; index--) {
                sum += Integer.parseInt(String.valueOf(chars[index])) * position;
                position++;
            }
            // The remainder is 0 to 8, and the last digit must equal it for the tag to pass.
            int rem = sum % divisor;
            int lastDigit = Integer.parseInt(String.valueOf(chars[lastDigitIndex]));
            return lastDigit == rem;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
