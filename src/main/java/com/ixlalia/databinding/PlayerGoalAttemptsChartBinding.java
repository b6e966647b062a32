/*
 * Gives typed access to a player goal attempts chart made of a CenteredLayeredSquaresView and a
 * title TextView. inflate places the layout's views into the given parent and then binds that
 * parent, so the parent becomes the binding's root. bind looks up the two children by id in order
 * and throws a NullPointerException naming the first one that is missing.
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
import com.ixlalia.match.stats.viewcomponents.CenteredLayeredSquaresView;

public final class PlayerGoalAttemptsChartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CenteredLayeredSquaresView cvSquaresView;

  @NonNull
  public final TextView tvChartTitle;

  private PlayerGoalAttemptsChartBinding(@NonNull View rootView,
      @NonNull CenteredLayeredSquaresView cvSquaresView, @NonNull TextView tvChartTitle) {
    this.rootView = rootView;
    this.cvSquaresView = cvSquaresView;
    this.tvChartTitle = tvChartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerGoalAttemptsChartBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw below can name it.
    int id;
    missingId: {
      id = R.id.cv_squares_view;
      CenteredLayeredSquaresView cvSquaresView = ViewBindings.findChildViewById(rootView, id);
      if (cvSquaresView == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      return new PlayerGoalAttemptsChartBinding(rootView, cvSquaresView, tvChartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerGoalAttemptsChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at run time, so this check fails early with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_goal_attempts_chart, parent);
    return bind(parent);
  }
}
