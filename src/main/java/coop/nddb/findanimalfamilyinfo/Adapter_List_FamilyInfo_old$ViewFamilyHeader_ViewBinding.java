/*
 * Binds the header row holder's two Buttons, found by id in the inflated row, to its tag ID and
 * bull ID header fields. unbind nulls the target reference and both fields, so the holder stops
 * pointing at the row views.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo_old$ViewFamilyHeader_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo_old.ViewFamilyHeader target;

  public Adapter_List_FamilyInfo_old$ViewFamilyHeader_ViewBinding(Adapter_List_FamilyInfo_old.ViewFamilyHeader target,
      View source) {
    this.target = target;

    target.btnFamilyTagIDHeader = Utils.findRequiredViewAsType(source, R.id.btnFamilyTagIDHeader, "field 'btnFamilyTagIDHeader'", Button.class);
    target.btnFamilyBullIDHeader = Utils.findRequiredViewAsType(source, R.id.btnFamilyBullIDHeader, "field 'btnFamilyBullIDHeader'", Button.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo_old.ViewFamilyHeader target = this.target;
    // The null check makes unbind usable once; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFamilyTagIDHeader = null;
    target.btnFamilyBullIDHeader = null;
  }
}
