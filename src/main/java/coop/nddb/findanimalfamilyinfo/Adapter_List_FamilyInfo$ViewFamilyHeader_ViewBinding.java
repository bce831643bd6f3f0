/*
 * Binds the header holder's two buttons to their views when constructed. Unbind releases the
 * holder first and then nulls both buttons, and a second unbind throws.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo$ViewFamilyHeader_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo.ViewFamilyHeader target;

  public Adapter_List_FamilyInfo$ViewFamilyHeader_ViewBinding(Adapter_List_FamilyInfo.ViewFamilyHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a Button, so the holder is never
    // left with one button bound and the other null.
    target.btnFamilyTagIDHeader = Utils.findRequiredViewAsType(source, R.id.btnFamilyTagIDHeader, "field 'btnFamilyTagIDHeader'", Button.class);
    target.btnFamilyBullIDHeader = Utils.findRequiredViewAsType(source, R.id.btnFamilyBullIDHeader, "field 'btnFamilyBullIDHeader'", Button.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo.ViewFamilyHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Taking the local copy before nulling target lets the fields below still be cleared on this
    // first call.
    this.target = null;

    target.btnFamilyTagIDHeader = null;
    target.btnFamilyBullIDHeader = null;
  }
}
