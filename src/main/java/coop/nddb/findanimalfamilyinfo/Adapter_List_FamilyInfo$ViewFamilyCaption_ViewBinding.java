/*
 * Binds the caption holder's button field to the btnFamilyCaption view when constructed, and
 * clears it on unbind, which may run only once per instance.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class Adapter_List_FamilyInfo$ViewFamilyCaption_ViewBinding implements Unbinder {
  private Adapter_List_FamilyInfo.ViewFamilyCaption target;

  public Adapter_List_FamilyInfo$ViewFamilyCaption_ViewBinding(Adapter_List_FamilyInfo.ViewFamilyCaption target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view is not a Button, and puts the
    // quoted field name in the message.
    target.tvFamilyCaption = Utils.findRequiredViewAsType(source, R.id.btnFamilyCaption, "field 'tvFamilyCaption'", Button.class);
  }

  @Override
  public void unbind() {
    Adapter_List_FamilyInfo.ViewFamilyCaption target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyCaption = null;
  }
}
