/*
 * Binds the detail row holder to its inflated row. The constructor finds two TextViews by id and
 * assigns them to the holder's tag ID and bull ID fields, and ButterKnife fails at bind time if
 * either is absent. unbind clears both fields.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo_old$ViewFamilyDetail_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo_old.ViewFamilyDetail target;

  public Adapter_List_FamilyInfo_old$ViewFamilyDetail_ViewBinding(Adapter_List_FamilyInfo_old.ViewFamilyDetail target,
      View source) {
    this.target = target;

    target.tvFamilyTagID = Utils.findRequiredViewAsType(source, R.id.tvFamilyTagID, "field 'tvFamilyTagID'", TextView.class);
    target.tvFamilyBullID = Utils.findRequiredViewAsType(source, R.id.tvFamilyBullID, "field 'tvFamilyBullID'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo_old.ViewFamilyDetail target = this.target;
    // Once the first unbind has nulled target, any later call throws IllegalStateException rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyTagID = null;
    target.tvFamilyBullID = null;
  }
}
