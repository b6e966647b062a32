/*
 * Binds the horizontal player ranking layout. bind resolves two horizontal bar charts, the
 * player-names view, a centre guideline, two player images and two chart labels under a root, and
 * builds an instance holding them. inflate puts the layout into a required parent and binds that
 * parent, so getRoot returns the parent. The two label fields differ in spelling, each following
 * its id, tv_bar_chart_label_right and tv_barchart_label_left.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.HorizontalBarChart;
import com.ixlalia.match.stats.viewcomponents.PlayerNamesView;

public final class ViewHorizontalPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalBarChart cvBarChartPlayerLeft;

  @NonNull
  public final HorizontalBarChart cvBarChartPlayerRight;

  @NonNull
  public final PlayerNamesView cvPlayerNamesView;

  /**
   * Resolved like every other child, so bind fails if the layout lacks this guideline even though
   * a Guideline draws nothing.
   */
  @NonNull
  public final Guideline gHorizontalCenter;

  @NonNull
  public final ImageView ivPlayerLeft;

  @NonNull
  public final ImageView ivPlayerRight;

  @NonNull
  public final TextView tvBarChartLabelRight;

  @NonNull
  public final TextView tvBarchartLabelLeft;

  /**
   * Private and called only by bind, once all eight lookups have succeeded.
   */
  private ViewHorizontalPlayerRankingBinding(@NonNull View rootView,
      @NonNull HorizontalBarChart cvBarChartPlayerLeft,
      @NonNull HorizontalBarChart cvBarChartPlayerRight,
      @NonNull PlayerNamesView cvPlayerNamesView, @NonNull Guideline gHorizontalCenter,
      @NonNull ImageView ivPlayerLeft, @NonNull ImageView ivPlayerRight,
      @NonNull TextView tvBarChartLabelRight, @NonNull TextView tvBarchartLabelLeft) {
    this.rootView = rootView;
    this.cvBarChartPlayerLeft = cvBarChartPlayerLeft;
    this.cvBarChartPlayerRight = cvBarChartPlayerRight;
    this.cvPlayerNamesView = cvPlayerNamesView;
    this.gHorizontalCenter = gHorizontalCenter;
    this.ivPlayerLeft = ivPlayerLeft;
    this.ivPlayerRight = ivPlayerRight;
    this.tvBarChartLabelRight = tvBarChartLabelRight;
    this.tvBarchartLabelLeft = tvBarchartLabelLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalPlayerRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, starting with the left chart; if both player images are
      // missing, iv_player_left is reported because it is looked up first.
      id = R.id.cv_bar_chart_player_left;
      HorizontalBarChart cvBarChartPlayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvBarChartPlayerLeft == null) {
        break missingId;
      }

      id = R.id.cv_bar_chart_player_right;
      HorizontalBarChart cvBarChartPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (cvBarChartPlayerRight == null) {
        break missingId;
      }

      id = R.id.cv_player_names_view;
      PlayerNamesView cvPlayerNamesView = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerNamesView == null) {
        break missingId;
      }

      id = R.id.g_horizontal_center;
      Guideline gHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (gHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.iv_player_left;
      ImageView ivPlayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLeft == null) {
        break missingId;
      }

      id = R.id.iv_player_right;
      ImageView ivPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRight == null) {
        break missingId;
      }

      id = R.id.tv_bar_chart_label_right;
      TextView tvBarChartLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChartLabelRight == null) {
        break missingId;
      }

      // The left label is checked last, after the right one, so its id is reported only when
      // everything else resolved.
      id = R.id.tv_barchart_label_left;
      TextView tvBarchartLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBarchartLabelLeft == null) {
        break missingId;
      }

      return new ViewHorizontalPlayerRankingBinding(rootView, cvBarChartPlayerLeft,
          cvBarChartPlayerRight, cvPlayerNamesView, gHorizontalCenter, ivPlayerLeft, ivPlayerRight,
          tvBarChartLabelRight, tvBarchartLabelLeft);
    }
    // id holds whichever lookup broke out of the block; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHorizontalPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the parameter name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views into parent, which bind then searches and keeps as the root.
    inflater.inflate(R.layout.view_horizontal_player_ranking, parent);
    return bind(parent);
  }
}
