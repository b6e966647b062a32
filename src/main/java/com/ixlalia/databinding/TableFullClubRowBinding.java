/*
 * Exposes the views of the table_full_club_row layout as fields: twelve child views (three
 * ImageViews, a LinearLayout, eight TextViews) plus the TableRow root itself. The inflate
 * overloads create the row detached, add it to a parent only when asked, and pass it to bind. bind
 * resolves each child by id in the order the fields are declared and takes the row by casting the
 * root. It either returns a fully populated binding or throws, naming the first absent id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class TableFullClubRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivTrendDown;

  @NonNull
  public final ImageView ivTrendUp;

  @NonNull
  public final LinearLayout llPosition;

  /**
   * Refers to the same TableRow as rootView; it is never looked up by id.
   */
  @NonNull
  public final TableRow tableFullClubRow;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvGamesPlayed;

  @NonNull
  public final TextView tvGoalDifference;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTablePosition;

  @NonNull
  public final TextView tvWins;

  private TableFullClubRowBinding(@NonNull TableRow rootView, @NonNull ImageView ivClubLogo,
      @NonNull ImageView ivTrendDown, @NonNull ImageView ivTrendUp,
      @NonNull LinearLayout llPosition, @NonNull TableRow tableFullClubRow,
      @NonNull TextView tvClubName, @NonNull TextView tvDraws, @NonNull TextView tvGamesPlayed,
      @NonNull TextView tvGoalDifference, @NonNull TextView tvLosses, @NonNull TextView tvPoints,
      @NonNull TextView tvTablePosition, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivTrendDown = ivTrendDown;
    this.ivTrendUp = ivTrendUp;
    this.llPosition = llPosition;
    this.tableFullClubRow = tableFullClubRow;
    this.tvClubName = tvClubName;
    this.tvDraws = tvDraws;
    this.tvGamesPlayed = tvGamesPlayed;
    this.tvGoalDifference = tvGoalDifference;
    this.tvLosses = tvLosses;
    this.tvPoints = tvPoints;
    this.tvTablePosition = tvTablePosition;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFullClubRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root is
    // not in any view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFullClubRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent only for layout
    // params; the actual add happens next. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_full_club_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFullClubRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failing lookup breaks here to the error path with id set to that lookup's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_trend_down;
      ImageView ivTrendDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendDown == null) {
        break missingId;
      }

      id = R.id.iv_trend_up;
      ImageView ivTrendUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendUp == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      // The row field is the root itself, so it is cast instead of searched. Because this cast
      // sits between lookups, a root that is not a TableRow throws ClassCastException before
      // tv_club_name and the later ids are checked.
      TableRow tableFullClubRow = (TableRow) rootView;

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_draws;
      TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvDraws == null) {
        break missingId;
      }

      id = R.id.tv_games_played;
      TextView tvGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesPlayed == null) {
        break missingId;
      }

      id = R.id.tv_goal_difference;
      TextView tvGoalDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDifference == null) {
        break missingId;
      }

      id = R.id.tv_losses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_table_position;
      TextView tvTablePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTablePosition == null) {
        break missingId;
      }

      id = R.id.tv_wins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      return new TableFullClubRowBinding((TableRow) rootView, ivClubLogo, ivTrendDown, ivTrendUp,
          llPosition, tableFullClubRow, tvClubName, tvDraws, tvGamesPlayed, tvGoalDifference,
          tvLosses, tvPoints, tvTablePosition, tvWins);
    }
    // For example, with iv_trend_up present but ll_position absent, id is R.id.ll_position and the
    // message names it. Views after the first missing one are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
