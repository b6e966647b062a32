/*
 * Holds typed references to the thirteen child views of the center split-bar chart layout: four
 * HorizontalBarChart views, a Guideline, two RelativeLayout containers and six TextViews. inflate
 * puts the layout's views straight into a caller-supplied parent and then passes that parent to
 * bind, so the parent itself becomes the root. bind finds each child by resource id in a fixed
 * order and either builds the binding from all of them or throws, naming the first id it could not
 * find. The private constructor leaves bind as the only way to get an instance.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.HorizontalBarChart;

public final class CenterSplitbarChartBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a newly created view, so getRoot hands back
   * that same ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalBarChart cvBackgroundLeftBar;

  @NonNull
  public final HorizontalBarChart cvBackgroundRightBar;

  @NonNull
  public final HorizontalBarChart cvLeftBar;

  @NonNull
  public final HorizontalBarChart cvRightBar;

  @NonNull
  public final Guideline gHorizontalCenter;

  @NonNull
  public final RelativeLayout rlLeftBarContainer;

  @NonNull
  public final RelativeLayout rlRightBarContainer;

  @NonNull
  public final TextView tvFirstNameLeft;

  @NonNull
  public final TextView tvFirstNameRight;

  @NonNull
  public final TextView tvSecondNameLeft;

  @NonNull
  public final TextView tvSecondNameRight;

  @NonNull
  public final TextView tvValueLeftBar;

  @NonNull
  public final TextView tvValueRightBar;

  private CenterSplitbarChartBinding(@NonNull View rootView,
      @NonNull HorizontalBarChart cvBackgroundLeftBar,
      @NonNull HorizontalBarChart cvBackgroundRightBar, @NonNull HorizontalBarChart cvLeftBar,
      @NonNull HorizontalBarChart cvRightBar, @NonNull Guideline gHorizontalCenter,
      @NonNull RelativeLayout rlLeftBarContainer, @NonNull RelativeLayout rlRightBarContainer,
      @NonNull TextView tvFirstNameLeft, @NonNull TextView tvFirstNameRight,
      @NonNull TextView tvSecondNameLeft, @NonNull TextView tvSecondNameRight,
      @NonNull TextView tvValueLeftBar, @NonNull TextView tvValueRightBar) {
    this.rootView = rootView;
    this.cvBackgroundLeftBar = cvBackgroundLeftBar;
    this.cvBackgroundRightBar = cvBackgroundRightBar;
    this.cvLeftBar = cvLeftBar;
    this.cvRightBar = cvRightBar;
    this.gHorizontalCenter = gHorizontalCenter;
    this.rlLeftBarContainer = rlLeftBarContainer;
    this.rlRightBarContainer = rlRightBarContainer;
    this.tvFirstNameLeft = tvFirstNameLeft;
    this.tvFirstNameRight = tvFirstNameRight;
    this.tvSecondNameLeft = tvSecondNameLeft;
    this.tvSecondNameRight = tvSecondNameRight;
    this.tvValueLeftBar = tvValueLeftBar;
    this.tvValueRightBar = tvValueRightBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No attach flag is offered here, because the two-argument LayoutInflater.inflate with a
   * non-null parent adds the new views to that parent.
   */
  @NonNull
  public static CenterSplitbarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped; with a non-null parent it is that parent, so binding against
    // parent reaches the same children.
    inflater.inflate(R.layout.center_splitbar_chart, parent);
    return bind(parent);
  }

  /**
   * rootView must contain all thirteen ids below it. For example, if both background bars are
   * found but cv_left_bar is not, id stays R.id.cv_left_bar and the message is "Missing required
   * view with ID: " followed by that id's full name in package:id/cv_left_bar form.
   */
  @NonNull
  public static CenterSplitbarChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.cv_background_left_bar;
      // findChildViewById searches below rootView and returns null if no view has this id; a view
      // that has this id but is of another class throws ClassCastException at this assignment.
      HorizontalBarChart cvBackgroundLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBackgroundLeftBar == null) {
        break missingId;
      }

      id = R.id.cv_background_right_bar;
      HorizontalBarChart cvBackgroundRightBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBackgroundRightBar == null) {
        break missingId;
      }

      id = R.id.cv_left_bar;
      HorizontalBarChart cvLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (cvLeftBar == null) {
        break missingId;
      }

      id = R.id.cv_right_bar;
      HorizontalBarChart cvRightBar = ViewBindings.findChildViewById(rootView, id);
      if (cvRightBar == null) {
        break missingId;
      }

      id = R.id.g_horizontal_center;
      Guideline gHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (gHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.rl_left_bar_container;
      RelativeLayout rlLeftBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftBarContainer == null) {
        break missingId;
      }

      id = R.id.rl_right_bar_container;
      RelativeLayout rlRightBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_first_name_left;
      TextView tvFirstNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_first_name_right;
      TextView tvFirstNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameRight == null) {
        break missingId;
      }

      id = R.id.tv_second_name_left;
      TextView tvSecondNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_second_name_right;
      TextView tvSecondNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNameRight == null) {
        break missingId;
      }

      id = R.id.tv_value_left_bar;
      TextView tvValueLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeftBar == null) {
        break missingId;
      }

      id = R.id.tv_value_right_bar;
      TextView tvValueRightBar = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRightBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which the constructor's NonNull
      // parameters rely on.
      return new CenterSplitbarChartBinding(rootView, cvBackgroundLeftBar,
          cvBackgroundRightBar, cvLeftBar, cvRightBar, gHorizontalCenter, rlLeftBarContainer,
          rlRightBarContainer, tvFirstNameLeft, tvFirstNameRight, tvSecondNameLeft,
          tvSecondNameRight, tvValueLeftBar, tvValueRightBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
