/*
 * Binds the caption row holder to its inflated row. The constructor finds the view with id
 * btnFamilyCaption as a Button and stores it in the holder's field. unbind later releases that
 * field.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo_old$ViewFamilyCaption_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo_old.ViewFamilyCaption target;

  public Adapter_List_FamilyInfo_old$ViewFamilyCaption_ViewBinding(Adapter_List_FamilyInfo_old.ViewFamilyCaption target,
      View source) {
    this.target = target;

    target.tvFamilyCaption = Utils.findRequiredViewAsType(source, R.id.btnFamilyCaption, "field 'tvFamilyCaption'", Button.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo_old.ViewFamilyCaption target = this.target;
    // Clearing target on the first call makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyCaption = null;
  }
}
