/*
 * Gives typed access to an expected-goals panel: a title frame, an info button, a scored text
 * view, a marker view, a vertical double bar chart and a match-facts advertisement. inflate adds
 * the layout's views to a required parent and binds that parent, so the parent becomes the root.
 * bind looks up all six children in order and throws on the first absent one. Two of the children
 * are app-defined view classes, so the layout must use those exact classes for the typed lookups
 * to hold.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.VerticalDoubleBarChartView;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class ViewXgoalsBinding implements ViewBinding {
  /**
   * Root is the argument to bind, and through inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final VerticalDoubleBarChartView cvXGoalsBarChart;

  @NonNull
  public final FrameLayout flXGoalsTitle;

  @NonNull
  public final ImageView ivXGoalsInfoButton;

  @NonNull
  public final TextView tvXGoalsScored;

  @NonNull
  public final View vXGoalsMarker;

  private ViewXgoalsBinding(@NonNull View rootView,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull VerticalDoubleBarChartView cvXGoalsBarChart, @NonNull FrameLayout flXGoalsTitle,
      @NonNull ImageView ivXGoalsInfoButton, @NonNull TextView tvXGoalsScored,
      @NonNull View vXGoalsMarker) {
    this.rootView = rootView;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.cvXGoalsBarChart = cvXGoalsBarChart;
    this.flXGoalsTitle = flXGoalsTitle;
    this.ivXGoalsInfoButton = ivXGoalsInfoButton;
    this.tvXGoalsScored = tvXGoalsScored;
    this.vXGoalsMarker = vXGoalsMarker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXgoalsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cv_aws_match_facts_banner;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class throws ClassCastException here rather than the
      // missing-view exception.
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.cv_x_goals_bar_chart;
      VerticalDoubleBarChartView cvXGoalsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cvXGoalsBarChart == null) {
        break missingId;
      }

      id = R.id.fl_x_goals_title;
      FrameLayout flXGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (flXGoalsTitle == null) {
        break missingId;
      }

      id = R.id.iv_x_goals_info_button;
      ImageView ivXGoalsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivXGoalsInfoButton == null) {
        break missingId;
      }

      id = R.id.tv_x_goals_scored;
      TextView tvXGoalsScored = ViewBindings.findChildViewById(rootView, id);
      if (tvXGoalsScored == null) {
        break missingId;
      }

      id = R.id.v_x_goals_marker;
      // Typed as plain View, so any view class carrying this ID is accepted.
      View vXGoalsMarker = ViewBindings.findChildViewById(rootView, id);
      if (vXGoalsMarker == null) {
        break missingId;
      }

      return new ViewXgoalsBinding(rootView, cvAwsMatchFactsBanner, cvXGoalsBarChart, flXGoalsTitle,
          ivXGoalsInfoButton, tvXGoalsScored, vXGoalsMarker);
    }
    // getResourceName turns the ID held when the break happened into its "package:type/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewXgoalsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and the returned view is ignored because bind
    // searches parent directly.
    inflater.inflate(R.layout.view_xgoals, parent);
    return bind(parent);
  }
}
