/*
 * Binds a merge-style layout with two bar charts, an advertisement view, an info icon and five
 * text views, all inflated straight into a caller-supplied parent that serves as the binding's
 * root. inflate attaches the layout's views to the parent, and bind resolves each of the nine
 * children by id in a fixed order. The constructor runs only when every lookup has found a view;
 * the first lookup that fails ends binding with a NullPointerException naming that id. All public
 * fields are final, so a binding always refers to the views it was built with.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.VerticalDoubleBarChart;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class SetPieceThreatViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed to bind, not a view created from the
   * layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final VerticalDoubleBarChart cvDoubleBarChartCorners;

  @NonNull
  public final VerticalDoubleBarChart cvDoubleBarChartFreeKicks;

  @NonNull
  public final ImageView ivInfoButton;

  @NonNull
  public final TextView tvCornersDescription;

  @NonNull
  public final TextView tvCornersTitle;

  @NonNull
  public final TextView tvFreeKickTitle;

  @NonNull
  public final TextView tvFreeKicksDescription;

  @NonNull
  public final TextView tvTitle;

  private SetPieceThreatViewBinding(@NonNull View rootView,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull VerticalDoubleBarChart cvDoubleBarChartCorners,
      @NonNull VerticalDoubleBarChart cvDoubleBarChartFreeKicks, @NonNull ImageView ivInfoButton,
      @NonNull TextView tvCornersDescription, @NonNull TextView tvCornersTitle,
      @NonNull TextView tvFreeKickTitle, @NonNull TextView tvFreeKicksDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.cvDoubleBarChartCorners = cvDoubleBarChartCorners;
    this.cvDoubleBarChartFreeKicks = cvDoubleBarChartFreeKicks;
    this.ivInfoButton = ivInfoButton;
    this.tvCornersDescription = tvCornersDescription;
    this.tvCornersTitle = tvCornersTitle;
    this.tvFreeKickTitle = tvFreeKickTitle;
    this.tvFreeKicksDescription = tvFreeKicksDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPieceThreatViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a break leaves the block, the throw can report
    // exactly which lookup failed.
    int id;
    // Ids are checked in the order written, and a break skips every later check. For example, if
    // both tv_corners_title (sixth) and tv_title (ninth) are absent, only tv_corners_title is
    // reported.
    missingId: {
      id = R.id.cv_aws_match_facts_banner;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view with this id but a different class fails with a ClassCastException here,
      // not with the missing-id exception.
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.cv_double_bar_chart_corners;
      VerticalDoubleBarChart cvDoubleBarChartCorners = ViewBindings.findChildViewById(rootView, id);
      if (cvDoubleBarChartCorners == null) {
        break missingId;
      }

      id = R.id.cv_double_bar_chart_free_kicks;
      VerticalDoubleBarChart cvDoubleBarChartFreeKicks = ViewBindings.findChildViewById(rootView, id);
      if (cvDoubleBarChartFreeKicks == null) {
        break missingId;
      }

      id = R.id.iv_info_button;
      ImageView ivInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButton == null) {
        break missingId;
      }

      id = R.id.tv_corners_description;
      TextView tvCornersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCornersDescription == null) {
        break missingId;
      }

      id = R.id.tv_corners_title;
      TextView tvCornersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCornersTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_kick_title;
      TextView tvFreeKickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeKickTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_kicks_description;
      TextView tvFreeKicksDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeKicksDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new SetPieceThreatViewBinding(rootView, cvAwsMatchFactsBanner, cvDoubleBarChartCorners,
          cvDoubleBarChartFreeKicks, ivInfoButton, tvCornersDescription, tvCornersTitle,
          tvFreeKickTitle, tvFreeKicksDescription, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the resource name is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetPieceThreatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard gives a clear message, since the annotation alone does not stop a null parent at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, so the root of this binding is the existing
    // parent and not a newly created view.
    inflater.inflate(R.layout.set_piece_threat_view, parent);
    return bind(parent);
  }
}
