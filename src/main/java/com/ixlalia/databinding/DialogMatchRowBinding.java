/*
 * Binds one match row: a ConstraintLayout with home and away team names, scores and logos, a
 * pre-match text, a live-broadcast label, an inner opponents container and a center guideline. It
 * can be inflated on its own through the inflate overloads or bound as a nested part, as
 * DialogBroadcasterSelectionBinding does by passing an included row view to bind. bind checks the
 * ten children in a fixed order, stops at the first missing id and reports it by resource name,
 * then casts the root to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogMatchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOpponentsContainer;

  /**
   * A Guideline is a View, so it is looked up and held like the other children even though it only
   * serves as a positioning reference.
   */
  @NonNull
  public final Guideline glMatchCenter;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvPreMatch;

  /**
   * The layout gives this view a camel-case id, and both the id and the field keep that exact
   * name.
   */
  @NonNull
  public final TextView watchLiveOnLabel;

  /**
   * Private, so bind is the only way to create the binding, which guarantees every field refers to
   * a view that was actually found.
   */
  private DialogMatchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpponentsContainer, @NonNull Guideline glMatchCenter,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
      @NonNull TextView tvAwayTeam, @NonNull TextView tvAwayTeamScore,
      @NonNull TextView tvHomeTeam, @NonNull TextView tvHomeTeamScore,
      @NonNull TextView tvPreMatch, @NonNull TextView watchLiveOnLabel) {
    this.rootView = rootView;
    this.clOpponentsContainer = clOpponentsContainer;
    this.glMatchCenter = glMatchCenter;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.tvAwayTeam = tvAwayTeam;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvPreMatch = tvPreMatch;
    this.watchLiveOnLabel = watchLiveOnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the row to a container
   * themselves.
   */
  @NonNull
  public static DialogMatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; the view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from DialogBroadcasterSelectionBinding, rootView is the included row, so the
   * search covers only that row, and an exception raised here propagates out of the outer bind.
   * The order matters for the message: if tv_home_team_score and tv_pre_match are both missing,
   * only tv_home_team_score is reported.
   */
  @NonNull
  public static DialogMatchRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_opponents_container;
      ConstraintLayout clOpponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOpponentsContainer == null) {
        break missingId;
      }

      id = R.id.gl_match_center;
      Guideline glMatchCenter = ViewBindings.findChildViewById(rootView, id);
      if (glMatchCenter == null) {
        break missingId;
      }

      id = R.id.iv_away_team_logo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_team_logo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_away_team;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_away_team_score;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_home_team_score;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_pre_match;
      TextView tvPreMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMatch == null) {
        break missingId;
      }

      id = R.id.watchLiveOnLabel;
      TextView watchLiveOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveOnLabel == null) {
        break missingId;
      }

      // The cast comes after all lookups, so an included row whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new DialogMatchRowBinding((ConstraintLayout) rootView, clOpponentsContainer,
          glMatchCenter, ivAwayTeamLogo, ivHomeTeamLogo, tvAwayTeam, tvAwayTeamScore, tvHomeTeam,
          tvHomeTeamScore, tvPreMatch, watchLiveOnLabel);
    }
    // id holds the failed lookup, which getResourceName renders in package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
