/*
 * Binds a small layout of two image buttons and a divider that is inflated directly into a
 * caller-supplied parent, which then serves as the root. inflate attaches the layout to the parent
 * and passes the parent to bind. bind looks up the three views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DflCompetitionSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton bBl1;

  @NonNull
  public final ImageButton bBl2;

  @NonNull
  public final View divider1;

  private DflCompetitionSwitchBinding(@NonNull View rootView, @NonNull ImageButton bBl1,
      @NonNull ImageButton bBl2, @NonNull View divider1) {
    this.rootView = rootView;
    this.bBl1 = bBl1;
    this.bBl2 = bBl2;
    this.divider1 = divider1;
  }

  /**
   * Returns the parent given to inflate (or the view given to bind), not a view created by the
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DflCompetitionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the layout must be attached to it and then bound
    // from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dfl_competition_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static DflCompetitionSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing: with b_bl_1 and divider_1
      // both absent, only b_bl_1 is reported.
      id = R.id.b_bl_1;
      ImageButton bBl1 = ViewBindings.findChildViewById(rootView, id);
      if (bBl1 == null) {
        break missingId;
      }

      id = R.id.b_bl_2;
      ImageButton bBl2 = ViewBindings.findChildViewById(rootView, id);
      if (bBl2 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      return new DflCompetitionSwitchBinding(rootView, bBl1, bBl2, divider1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
