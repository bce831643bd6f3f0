/*
 * Binds the detail holder's two text fields to their views when constructed. Unbind drops the
 * holder reference first and then nulls both fields, so each instance unbinds once.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo$ViewFamilyDetail_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo.ViewFamilyDetail target;

  public Adapter_List_FamilyInfo$ViewFamilyDetail_ViewBinding(Adapter_List_FamilyInfo.ViewFamilyDetail target,
      View source) {
    this.target = target;

    // Both lookups search the same source view, and a missing id aborts construction before the
    // next field is set.
    target.tvFamilyTagID = Utils.findRequiredViewAsType(source, R.id.tvFamilyTagID, "field 'tvFamilyTagID'", TextView.class);
    target.tvFamilyBullID = Utils.findRequiredViewAsType(source, R.id.tvFamilyBullID, "field 'tvFamilyBullID'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo.ViewFamilyDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.tvFamilyTagID = null;
    target.tvFamilyBullID = null;
  }
}
