/*
 * Holds typed references to the pie chart, title, home and away value labels and divider of the
 * possession_view layout, so callers avoid repeated id lookups. Both inflate overloads end in
 * bind, which resolves each child once, in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The fields are
 * final and set only through the private constructor, so a binding never holds a partial set of
 * views.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.PieChart;

public final class PossessionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart cvPossessionPieChart;

  @NonNull
  public final TextView tvPossessionTitle;

  @NonNull
  public final TextView tvPossessionValueAway;

  @NonNull
  public final TextView tvPossessionValueHome;

  @NonNull
  public final View vPossessionValueDivider;

  private PossessionViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart cvPossessionPieChart, @NonNull TextView tvPossessionTitle,
      @NonNull TextView tvPossessionValueAway, @NonNull TextView tvPossessionValueHome,
      @NonNull View vPossessionValueDivider) {
    this.rootView = rootView;
    this.cvPossessionPieChart = cvPossessionPieChart;
    this.tvPossessionTitle = tvPossessionTitle;
    this.tvPossessionValueAway = tvPossessionValueAway;
    this.tvPossessionValueHome = tvPossessionValueHome;
    this.vPossessionValueDivider = vPossessionValueDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PossessionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PossessionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only supplies layout params. Attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.possession_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PossessionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_possession_pie_chart;
      PieChart cvPossessionPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPossessionPieChart == null) {
        break missingId;
      }

      id = R.id.tv_possession_title;
      TextView tvPossessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPossessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_possession_value_away;
      TextView tvPossessionValueAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPossessionValueAway == null) {
        break missingId;
      }

      id = R.id.tv_possession_value_home;
      TextView tvPossessionValueHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPossessionValueHome == null) {
        break missingId;
      }

      id = R.id.v_possession_value_divider;
      View vPossessionValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPossessionValueDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after all five lookups succeed.
      return new PossessionViewBinding((LinearLayout) rootView, cvPossessionPieChart,
          tvPossessionTitle, tvPossessionValueAway, tvPossessionValueHome, vPossessionValueDivider);
    }
    // Example: if only tv_possession_value_home is missing, id still holds
    // R.id.tv_possession_value_home, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
