/*
 * Wraps the goal attempts chart layout so callers get typed handles to its two square-chart views
 * and its title text. inflate adds the layout's content straight into a required parent, and bind
 * then looks up the three children under that parent, so the parent itself becomes the binding
 * root. If any child is absent, binding stops with an exception that names it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.LayeredSquaresView;
import com.ixlalia.match.stats.viewcomponents.ReversedLayeredSquaresView;

public final class GoalAttemptsChartBinding implements ViewBinding {
  /**
   * Holds the view that bind was given; after inflate, this is the caller's parent rather than a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayeredSquaresView cvSquaresViewLeft;

  @NonNull
  public final ReversedLayeredSquaresView cvSquaresViewRight;

  @NonNull
  public final TextView tvChartTitle;

  private GoalAttemptsChartBinding(@NonNull View rootView,
      @NonNull LayeredSquaresView cvSquaresViewLeft,
      @NonNull ReversedLayeredSquaresView cvSquaresViewRight, @NonNull TextView tvChartTitle) {
    this.rootView = rootView;
    this.cvSquaresViewLeft = cvSquaresViewLeft;
    this.cvSquaresViewRight = cvSquaresViewRight;
    this.tvChartTitle = tvChartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalAttemptsChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go directly into it and it is what bind
    // searches; a null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent itself, so no addView step follows
    // and the returned view is not needed.
    inflater.inflate(R.layout.goal_attempts_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static GoalAttemptsChartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id still holding that
    // view's ID; lookups run left, right, then title, and only the first missing one is reported.
    missingId: {
      id = R.id.cv_squares_view_left;
      LayeredSquaresView cvSquaresViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvSquaresViewLeft == null) {
        break missingId;
      }

      id = R.id.cv_squares_view_right;
      ReversedLayeredSquaresView cvSquaresViewRight = ViewBindings.findChildViewById(rootView, id);
      if (cvSquaresViewRight == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      return new GoalAttemptsChartBinding(rootView, cvSquaresViewLeft, cvSquaresViewRight,
          tvChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
