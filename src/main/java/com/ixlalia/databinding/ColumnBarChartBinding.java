/*
 * Binds the column bar chart section: a title row with an info button, left and right
 * VerticalBarChart columns with their images and labels, a PlayerNamesView, a
 * MatchFactsAdvertisement banner, a guideline and a divider. This layout has no root of its own:
 * it is inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root. bind then resolves all thirteen child views in a fixed order. It either returns the
 * binding or throws, naming the first id that is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.PlayerNamesView;
import com.ixlalia.match.stats.viewcomponents.VerticalBarChart;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class ColumnBarChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clChartTitle;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final VerticalBarChart cvLeftColumn;

  @NonNull
  public final PlayerNamesView cvPlayerNames;

  @NonNull
  public final VerticalBarChart cvRightColumn;

  @NonNull
  public final Guideline gVerticalGuideline1;

  @NonNull
  public final ImageView ivInfoButton;

  @NonNull
  public final ImageView ivLeftColumnImage;

  @NonNull
  public final ImageView ivRightColumnImage;

  @NonNull
  public final TextView tvLeftColumnLabel;

  @NonNull
  public final TextView tvRightColumnLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ColumnBarChartBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clChartTitle,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner,
      @NonNull VerticalBarChart cvLeftColumn, @NonNull PlayerNamesView cvPlayerNames,
      @NonNull VerticalBarChart cvRightColumn, @NonNull Guideline gVerticalGuideline1,
      @NonNull ImageView ivInfoButton, @NonNull ImageView ivLeftColumnImage,
      @NonNull ImageView ivRightColumnImage, @NonNull TextView tvLeftColumnLabel,
      @NonNull TextView tvRightColumnLabel, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clChartTitle = clChartTitle;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.cvLeftColumn = cvLeftColumn;
    this.cvPlayerNames = cvPlayerNames;
    this.cvRightColumn = cvRightColumn;
    this.gVerticalGuideline1 = gVerticalGuideline1;
    this.ivInfoButton = ivInfoButton;
    this.ivLeftColumnImage = ivLeftColumnImage;
    this.ivRightColumnImage = ivRightColumnImage;
    this.tvLeftColumnLabel = tvLeftColumnLabel;
    this.tvRightColumnLabel = tvRightColumnLabel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here explicitly, before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // Its return value, the parent itself, is not needed, since bind is given parent directly.
    inflater.inflate(R.layout.column_bar_chart, parent);
    // Because bind receives the parent, each lookup searches all of the parent's descendants,
    // including any views the parent already held before this call.
    return bind(parent);
  }

  @NonNull
  public static ColumnBarChartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order. The first null breaks out with id still set, so later
    // views are never searched and only that one id is reported.
    missingId: {
      id = R.id.cl_chart_title;
      ConstraintLayout clChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (clChartTitle == null) {
        break missingId;
      }

      id = R.id.cv_aws_match_facts_banner;
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.cv_left_column;
      VerticalBarChart cvLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftColumn == null) {
        break missingId;
      }

      id = R.id.cv_player_names;
      PlayerNamesView cvPlayerNames = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerNames == null) {
        break missingId;
      }

      id = R.id.cv_right_column;
      VerticalBarChart cvRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (cvRightColumn == null) {
        break missingId;
      }

      id = R.id.g_vertical_guideline_1;
      Guideline gVerticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (gVerticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.iv_info_button;
      ImageView ivInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoButton == null) {
        break missingId;
      }

      id = R.id.iv_left_column_image;
      ImageView ivLeftColumnImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftColumnImage == null) {
        break missingId;
      }

      id = R.id.iv_right_column_image;
      ImageView ivRightColumnImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightColumnImage == null) {
        break missingId;
      }

      id = R.id.tv_left_column_label;
      TextView tvLeftColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftColumnLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_column_label;
      TextView tvRightColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightColumnLabel == null) {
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

      // rootView is stored as given, without a cast, so this bind accepts any View. A View that is
      // not a ViewGroup has no children, so the first lookup returns null and bind throws naming
      // cl_chart_title.
      return new ColumnBarChartBinding(rootView, clChartTitle, cvAwsMatchFactsBanner, cvLeftColumn,
          cvPlayerNames, cvRightColumn, gVerticalGuideline1, ivInfoButton, ivLeftColumnImage,
          ivRightColumnImage, tvLeftColumnLabel, tvRightColumnLabel, tvTitle, vDivider);
    }
    // The message carries the full resource name of the missing id. For example, a missing divider
    // ends the message with id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
