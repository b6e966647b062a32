/*
 * Holds direct references to the eight child views of the pass efficiency ranking chart so callers
 * skip repeated id lookups. inflate adds the layout's views into a caller-supplied parent and then
 * hands that parent to bind. bind looks up each required child by id, in a fixed order, and either
 * builds the binding or throws an exception naming the first id it could not find. All fields are
 * final and are set once in the private constructor, so a binding exists only when every view was
 * found.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.CenterSplitBarChart;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class PassEfficiencyRankingChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  /**
   * The three bar charts share one type and differ only by their ids.
   */
  @NonNull
  public final CenterSplitBarChart cvSplitBarChart01;

  @NonNull
  public final CenterSplitBarChart cvSplitBarChart02;

  @NonNull
  public final CenterSplitBarChart cvSplitBarChart03;

  @NonNull
  public final ImageView ivInfoButton;

  @NonNull
  public final ConstraintLayout llChartTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private PassEfficiencyRankingChartBinding(@NonNull View rootView,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull CenterSplitBarChart cvSplitBarChart01, @NonNull CenterSplitBarChart cvSplitBarChart02,
      @NonNull CenterSplitBarChart cvSplitBarChart03, @NonNull ImageView ivInfoButton,
      @NonNull ConstraintLayout llChartTitle, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.cvSplitBarChart01 = cvSplitBarChart01;
    this.cvSplitBarChart02 = cvSplitBarChart02;
    this.cvSplitBarChart03 = cvSplitBarChart03;
    this.ivInfoButton = ivInfoButton;
    this.llChartTitle = llChartTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassEfficiencyRankingChartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the code after the block can
    // report exactly which id was missing.
    int id;
    // Each break leaves this labeled block early; only a pass in which every view is found reaches
    // the return inside it.
    missingId: {
      id = R.id.cv_aws_match_facts_banner;
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.cv_split_bar_chart_01;
      CenterSplitBarChart cvSplitBarChart01 = ViewBindings.findChildViewById(rootView, id);
      if (cvSplitBarChart01 == null) {
        break missingId;
      }

      id = R.id.cv_split_bar_chart_02;
      CenterSplitBarChart cvSplitBarChart02 = ViewBindings.findChildViewById(rootView, id);
      if (cvSplitBarChart02 == null) {
        break missingId;
      }

      id = R.id.cv_split_bar_chart_03;
      CenterSplitBarChart cvSplitBarChart03 = ViewBindings.findChildViewById(rootView, id);
      if (cvSplitBarChart03 == null) {
        break missingId;
      }

      id = R.id.iv_info_button;
      ImageView ivInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButton == null) {
        break missingId;
      }

      id = R.id.ll_chart_title;
      ConstraintLayout llChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new PassEfficiencyRankingChartBinding(rootView, cvAwsMatchFactsBanner,
          cvSplitBarChart01, cvSplitBarChart02, cvSplitBarChart03, ivInfoButton, llChartTitle,
          tvTitle, vDivider);
    }
    // Turns the numeric id into its resource name, so the exception message shows the layout id's
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PassEfficiencyRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a Java caller could still pass null; this check
    // fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are added to parent, which is
    // why bind runs on parent and not on a returned root.
    inflater.inflate(R.layout.pass_efficiency_ranking_chart, parent);
    return bind(parent);
  }
}
