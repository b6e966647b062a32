/*
 * Binds the attacking_zone_chart layout: four AttackingZoneBar views and four text views indexed 0
 * to 3, plus an empty-state LinearLayout. inflate attaches the layout to the given parent and
 * binds against that parent, so the parent itself is the root. bind finds each child by id in a
 * fixed order and fails with the id of the first one it can't find. A caller therefore gets either
 * every view or an exception.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.AttackingZoneBar;

public final class AttackingZoneChartBinding implements ViewBinding {
  /**
   * After inflate, this is the parent the layout was attached to; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  /**
   * The bar fields and text fields are numbered 0 to 3 after their ids, cv_attacking_zone_bar_N
   * and tv_attacking_zone_text_N.
   */
  @NonNull
  public final AttackingZoneBar cvAttackingZoneBar0;

  @NonNull
  public final AttackingZoneBar cvAttackingZoneBar1;

  @NonNull
  public final AttackingZoneBar cvAttackingZoneBar2;

  @NonNull
  public final AttackingZoneBar cvAttackingZoneBar3;

  /**
   * Required like every other field: bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout llAttackingZoneEmptyState;

  @NonNull
  public final TextView tvAttackingZoneText0;

  @NonNull
  public final TextView tvAttackingZoneText1;

  @NonNull
  public final TextView tvAttackingZoneText2;

  @NonNull
  public final TextView tvAttackingZoneText3;

  private AttackingZoneChartBinding(@NonNull View rootView, @NonNull AttackingZoneBar cvAttackingZoneBar0, @NonNull AttackingZoneBar cvAttackingZoneBar1, @NonNull AttackingZoneBar cvAttackingZoneBar2, @NonNull AttackingZoneBar cvAttackingZoneBar3, @NonNull LinearLayout llAttackingZoneEmptyState, @NonNull TextView tvAttackingZoneText0, @NonNull TextView tvAttackingZoneText1, @NonNull TextView tvAttackingZoneText2, @NonNull TextView tvAttackingZoneText3) {
    this.rootView = rootView;
    this.cvAttackingZoneBar0 = cvAttackingZoneBar0;
    this.cvAttackingZoneBar1 = cvAttackingZoneBar1;
    this.cvAttackingZoneBar2 = cvAttackingZoneBar2;
    this.cvAttackingZoneBar3 = cvAttackingZoneBar3;
    this.llAttackingZoneEmptyState = llAttackingZoneEmptyState;
    this.tvAttackingZoneText0 = tvAttackingZoneText0;
    this.tvAttackingZoneText1 = tvAttackingZoneText1;
    this.tvAttackingZoneText2 = tvAttackingZoneText2;
    this.tvAttackingZoneText3 = tvAttackingZoneText3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttackingZoneChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because the two-argument inflate attaches the layout to it and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of LayoutInflater.inflate adds the inflated views to parent and returns parent,
    // which is why bind gets parent rather than an inflated child.
    inflater.inflate(R.layout.attacking_zone_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static AttackingZoneChartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that wasn't found. For
    // example, with bar 2 absent, id is cv_attacking_zone_bar_2: bars 0 and 1 have been found, and
    // bar 3 and the rest are not searched.
    missingId: {
      id = R.id.cv_attacking_zone_bar_0;
      AttackingZoneBar cvAttackingZoneBar0 = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZoneBar0 == null) {
        break missingId;
      }

      id = R.id.cv_attacking_zone_bar_1;
      AttackingZoneBar cvAttackingZoneBar1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZoneBar1 == null) {
        break missingId;
      }

      id = R.id.cv_attacking_zone_bar_2;
      AttackingZoneBar cvAttackingZoneBar2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZoneBar2 == null) {
        break missingId;
      }

      id = R.id.cv_attacking_zone_bar_3;
      AttackingZoneBar cvAttackingZoneBar3 = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZoneBar3 == null) {
        break missingId;
      }

      id = R.id.ll_attacking_zone_empty_state;
      LinearLayout llAttackingZoneEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llAttackingZoneEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_attacking_zone_text_0;
      TextView tvAttackingZoneText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackingZoneText0 == null) {
        break missingId;
      }

      id = R.id.tv_attacking_zone_text_1;
      TextView tvAttackingZoneText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackingZoneText1 == null) {
        break missingId;
      }

      id = R.id.tv_attacking_zone_text_2;
      TextView tvAttackingZoneText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackingZoneText2 == null) {
        break missingId;
      }

      id = R.id.tv_attacking_zone_text_3;
      TextView tvAttackingZoneText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackingZoneText3 == null) {
        break missingId;
      }

      // Reached only when all nine child views were found.
      return new AttackingZoneChartBinding(rootView, cvAttackingZoneBar0, cvAttackingZoneBar1, cvAttackingZoneBar2, cvAttackingZoneBar3, llAttackingZoneEmptyState, tvAttackingZoneText0, tvAttackingZoneText1, tvAttackingZoneText2, tvAttackingZoneText3);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
