/*
 * Holds direct references to the match_stats layout's chart and text views and to its root
 * LinearLayout, so callers reach each view without repeated lookups. Both inflate overloads
 * inflate R.layout.match_stats and then hand the root to bind. bind is also the entry point for a
 * view that was inflated elsewhere. bind looks up each child ID in a fixed order, stops at the
 * first one that is absent and throws. Only when every child is found does it pass them all to the
 * private constructor. Once built, every field is final and non-null, and the instance keeps no
 * other state.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.AccuracyChart;
import com.ixlalia.match.stats.viewcomponents.AttackingZoneView;
import com.ixlalia.match.stats.viewcomponents.DistanceRunChart;
import com.ixlalia.match.stats.viewcomponents.DoubleBlockChart;
import com.ixlalia.match.stats.viewcomponents.FantasyManagerRankingsChart;
import com.ixlalia.match.stats.viewcomponents.GoalAttemptsChart;
import com.ixlalia.match.stats.viewcomponents.PassEfficiencyRankingChart;
import com.ixlalia.match.stats.viewcomponents.PlayerRankingChart;
import com.ixlalia.match.stats.viewcomponents.PossessionChart;
import com.ixlalia.match.stats.viewcomponents.SplitBarChart;
import com.ixlalia.match.stats.viewcomponents.XGoalsView;

public final class MatchStatsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as llStatsContainer,
   * because bind passes the one cast rootView into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccuracyChart cvAccuracy;

  @NonNull
  public final AttackingZoneView cvAttackingZone;

  @NonNull
  public final SplitBarChart cvCorners;

  @NonNull
  public final DistanceRunChart cvDistanceRun;

  @NonNull
  public final FantasyManagerRankingsChart cvFantasyPlayerRankings;

  @NonNull
  public final GoalAttemptsChart cvGoalAttempts;

  @NonNull
  public final PassEfficiencyRankingChart cvPassEfficiency;

  @NonNull
  public final SplitBarChart cvPasses;

  @NonNull
  public final PlayerRankingChart cvPlayerChallengesWon;

  @NonNull
  public final PlayerRankingChart cvPlayerDistance;

  @NonNull
  public final PlayerRankingChart cvPlayerFastest;

  @NonNull
  public final PlayerRankingChart cvPlayerMostPressed;

  @NonNull
  public final PlayerRankingChart cvPlayerShot;

  @NonNull
  public final PossessionChart cvPossession;

  @NonNull
  public final SplitBarChart cvSprint;

  @NonNull
  public final SplitBarChart cvTackles;

  @NonNull
  public final XGoalsView cvXGoals;

  @NonNull
  public final LinearLayout llPlayerRankingStats;

  /**
   * This is not a looked-up child: bind stores the root view itself here, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llStatsContainer;

  @NonNull
  public final TextView tvFantasyPlayerRankingsHeadline;

  /**
   * Declared after the other fields but passed to the constructor between cvFantasyPlayerRankings
   * and cvGoalAttempts. The call in bind must follow the constructor's parameter order, not the
   * field order.
   */
  @NonNull
  public final DoubleBlockChart cvFouls;

  @NonNull
  public final DoubleBlockChart cvOffsides;

  /**
   * Private, so instances only come from bind after every view was found. Several parameters share
   * a type: five PlayerRankingChart, four SplitBarChart, two DoubleBlockChart and three
   * LinearLayout. Swapping two of them in the call from bind would still compile and would put
   * charts into the wrong fields.
   */
  private MatchStatsBinding(@NonNull LinearLayout rootView, @NonNull AccuracyChart cvAccuracy,
      @NonNull AttackingZoneView cvAttackingZone, @NonNull SplitBarChart cvCorners,
      @NonNull DistanceRunChart cvDistanceRun,
      @NonNull FantasyManagerRankingsChart cvFantasyPlayerRankings,
      @NonNull DoubleBlockChart cvFouls, @NonNull GoalAttemptsChart cvGoalAttempts,
      @NonNull DoubleBlockChart cvOffsides, @NonNull PassEfficiencyRankingChart cvPassEfficiency,
      @NonNull SplitBarChart cvPasses,
      @NonNull PlayerRankingChart cvPlayerChallengesWon,
      @NonNull PlayerRankingChart cvPlayerDistance, @NonNull PlayerRankingChart cvPlayerFastest,
      @NonNull PlayerRankingChart cvPlayerMostPressed, @NonNull PlayerRankingChart cvPlayerShot,
      @NonNull PossessionChart cvPossession, @NonNull SplitBarChart cvSprint,
      @NonNull SplitBarChart cvTackles, @NonNull XGoalsView cvXGoals,
      @NonNull LinearLayout llPlayerRankingStats, @NonNull LinearLayout llStatsContainer,
      @NonNull TextView tvFantasyPlayerRankingsHeadline) {
    this.rootView = rootView;
    this.cvAccuracy = cvAccuracy;
    this.cvAttackingZone = cvAttackingZone;
    this.cvCorners = cvCorners;
    this.cvDistanceRun = cvDistanceRun;
    this.cvFantasyPlayerRankings = cvFantasyPlayerRankings;
    this.cvGoalAttempts = cvGoalAttempts;
    this.cvPassEfficiency = cvPassEfficiency;
    this.cvPasses = cvPasses;
    this.cvPlayerChallengesWon = cvPlayerChallengesWon;
    this.cvPlayerDistance = cvPlayerDistance;
    this.cvPlayerFastest = cvPlayerFastest;
    this.cvPlayerMostPressed = cvPlayerMostPressed;
    this.cvPlayerShot = cvPlayerShot;
    this.cvPossession = cvPossession;
    this.cvSprint = cvSprint;
    this.cvTackles = cvTackles;
    this.cvXGoals = cvXGoals;
    this.llPlayerRankingStats = llPlayerRankingStats;
    this.llStatsContainer = llStatsContainer;
    this.tvFantasyPlayerRankingsHeadline = tvFantasyPlayerRankingsHeadline;
    this.cvFouls = cvFouls;
    this.cvOffsides = cvOffsides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent to generate its layout params
    // from and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root rather than the parent. parent is still given so layout params
    // are built for it, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.match_stats, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws, and when attachToParent was true the root has
    // already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. It is set before each lookup so that, on a break, it
    // names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while success returns from
    // inside it, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in this fixed order, and the first absent view ends the search. For example,
      // if cv_accuracy is found but cv_attacking_zone is not, id is R.id.cv_attacking_zone at the
      // break, and only that name is reported even if later views are missing too.
      id = R.id.cv_accuracy;
      AccuracyChart cvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (cvAccuracy == null) {
        break missingId;
      }

      id = R.id.cv_attacking_zone;
      AttackingZoneView cvAttackingZone = ViewBindings.findChildViewById(rootView, id);
      if (cvAttackingZone == null) {
        break missingId;
      }

      id = R.id.cv_corners;
      SplitBarChart cvCorners = ViewBindings.findChildViewById(rootView, id);
      if (cvCorners == null) {
        break missingId;
      }

      id = R.id.cv_distance_run;
      DistanceRunChart cvDistanceRun = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceRun == null) {
        break missingId;
      }

      id = R.id.cv_fantasy_player_rankings;
      FantasyManagerRankingsChart cvFantasyPlayerRankings = ViewBindings.findChildViewById(rootView, id);
      if (cvFantasyPlayerRankings == null) {
        break missingId;
      }

      id = R.id.cv_fouls;
      DoubleBlockChart cvFouls = ViewBindings.findChildViewById(rootView, id);
      if (cvFouls == null) {
        break missingId;
      }

      id = R.id.cv_goal_attempts;
      GoalAttemptsChart cvGoalAttempts = ViewBindings.findChildViewById(rootView, id);
      if (cvGoalAttempts == null) {
        break missingId;
      }

      id = R.id.cv_offsides;
      DoubleBlockChart cvOffsides = ViewBindings.findChildViewById(rootView, id);
      if (cvOffsides == null) {
        break missingId;
      }

      id = R.id.cv_pass_efficiency;
      PassEfficiencyRankingChart cvPassEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (cvPassEfficiency == null) {
        break missingId;
      }

      id = R.id.cv_passes;
      SplitBarChart cvPasses = ViewBindings.findChildViewById(rootView, id);
      if (cvPasses == null) {
        break missingId;
      }

      id = R.id.cv_player_challenges_won;
      PlayerRankingChart cvPlayerChallengesWon = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerChallengesWon == null) {
        break missingId;
      }

      id = R.id.cv_player_distance;
      PlayerRankingChart cvPlayerDistance = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerDistance == null) {
        break missingId;
      }

      id = R.id.cv_player_fastest;
      PlayerRankingChart cvPlayerFastest = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerFastest == null) {
        break missingId;
      }

      id = R.id.cv_player_most_pressed;
      PlayerRankingChart cvPlayerMostPressed = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerMostPressed == null) {
        break missingId;
      }

      id = R.id.cv_player_shot;
      PlayerRankingChart cvPlayerShot = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerShot == null) {
        break missingId;
      }

      id = R.id.cv_possession;
      PossessionChart cvPossession = ViewBindings.findChildViewById(rootView, id);
      if (cvPossession == null) {
        break missingId;
      }

      id = R.id.cv_sprint;
      SplitBarChart cvSprint = ViewBindings.findChildViewById(rootView, id);
      if (cvSprint == null) {
        break missingId;
      }

      id = R.id.cv_tackles;
      SplitBarChart cvTackles = ViewBindings.findChildViewById(rootView, id);
      if (cvTackles == null) {
        break missingId;
      }

      id = R.id.cv_x_goals;
      XGoalsView cvXGoals = ViewBindings.findChildViewById(rootView, id);
      if (cvXGoals == null) {
        break missingId;
      }

      id = R.id.ll_player_ranking_stats;
      LinearLayout llPlayerRankingStats = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerRankingStats == null) {
        break missingId;
      }

      // The root itself fills llStatsContainer, so no lookup is done. This cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llStatsContainer = (LinearLayout) rootView;

      id = R.id.tv_fantasy_player_rankings_headline;
      TextView tvFantasyPlayerRankingsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyPlayerRankingsHeadline == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so it is the same object passed as
      // llStatsContainer.
      return new MatchStatsBinding((LinearLayout) rootView, cvAccuracy, cvAttackingZone, cvCorners,
          cvDistanceRun, cvFantasyPlayerRankings, cvFouls, cvGoalAttempts, cvOffsides,
          cvPassEfficiency, cvPasses, cvPlayerChallengesWon, cvPlayerDistance, cvPlayerFastest,
          cvPlayerMostPressed, cvPlayerShot, cvPossession, cvSprint, cvTackles, cvXGoals,
          llPlayerRankingStats, llStatsContainer, tvFantasyPlayerRankingsHeadline);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends with this unchecked exception and never returns a binding for an incomplete
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
