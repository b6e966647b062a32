/*
 * Wraps one inflated table row and holds direct references to its logo image, its club name,
 * position, games, wins, draws, losses, goal-difference and points text views, and a divider view,
 * so callers can fill a row without repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind finds each child by id and only then calls the private
 * constructor; it can also be called on a root inflated elsewhere. No field changes after
 * construction.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class TableSnippetRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ConstraintLayout tableSnippetRow;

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

  @NonNull
  public final View vTableRowDivider;

  private TableSnippetRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClubLogo,
      @NonNull ConstraintLayout tableSnippetRow, @NonNull TextView tvClubName,
      @NonNull TextView tvDraws, @NonNull TextView tvGamesPlayed,
      @NonNull TextView tvGoalDifference, @NonNull TextView tvLosses, @NonNull TextView tvPoints,
      @NonNull TextView tvTablePosition, @NonNull TextView tvWins,
      @NonNull View vTableRowDivider) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.tableSnippetRow = tableSnippetRow;
    this.tvClubName = tvClubName;
    this.tvDraws = tvDraws;
    this.tvGamesPlayed = tvGamesPlayed;
    this.tvGoalDifference = tvGoalDifference;
    this.tvLosses = tvLosses;
    this.tvPoints = tvPoints;
    this.tvTablePosition = tvTablePosition;
    this.tvWins = tvWins;
    this.vTableRowDivider = vTableRowDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableSnippetRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes produce no layout params, and the row stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableSnippetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params for the root and
    // the attaching happens below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.table_snippet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableSnippetRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first missing
    // view in this order. A view that is present but of the wrong type fails its assignment with a
    // ClassCastException instead of reaching the missing-id path.
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      // This is the root itself, not a child. If the root is not a ConstraintLayout, this cast
      // throws, but only after the logo lookup has succeeded.
      ConstraintLayout tableSnippetRow = (ConstraintLayout) rootView;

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

      id = R.id.v_table_row_divider;
      View vTableRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTableRowDivider == null) {
        break missingId;
      }

      return new TableSnippetRowBinding((ConstraintLayout) rootView, ivClubLogo,
          tableSnippetRow, tvClubName, tvDraws, tvGamesPlayed, tvGoalDifference, tvLosses,
          tvPoints, tvTablePosition, tvWins, vTableRowDivider);
    }
    // Example: if every view up to tv_games_played is present and tv_goal_difference is absent, id
    // still holds R.id.tv_goal_difference. getResourceName turns it into a package:type/entry name
    // ending in id/tv_goal_difference for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
