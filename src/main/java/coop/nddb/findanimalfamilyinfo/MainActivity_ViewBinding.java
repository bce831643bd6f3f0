/*
 * Fills MainActivity's three view fields from the layout by id and nulls them again on unbind.
 * Each lookup uses ButterKnife's required-view helper, so a view missing from the layout fails
 * here rather than later.
 */
package coop.nddb.findanimalfamilyinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coop.nddb.inaph.in_breeding_check.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // When no source view is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.etTagID = Utils.findRequiredViewAsType(source, R.id.etTagID, "field 'etTagID'", EditText.class);
    target.lvFamilyInfo = Utils.findRequiredViewAsType(source, R.id.lvFamilyInfo, "field 'lvFamilyInfo'", ListView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTagID = null;
    target.lvFamilyInfo = null;
    target.tvEmptyView = null;
  }
}
