/*
 * Inflates or wraps the statistics layout, whose root is a NestedScrollView, and exposes
 * twenty-five ranking cards, one LinearLayout, a nested pre-season binding and the root again as
 * final fields. Both inflate overloads funnel into bind. bind looks up twenty-seven children by id
 * in field order, casts the root for nvStats, and stops at the first absent id with a
 * NullPointerException naming it. Each field is assigned once in the private constructor and never
 * changes.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.stats.viewcomponents.RankingCard;

public final class FragmentStatsBinding implements ViewBinding {
  /**
   * rootView and nvStats are the same NestedScrollView, and typing the root this way lets getRoot
   * return it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RankingCard assistsRanking;

  @NonNull
  public final RankingCard ballPossessionRatioRanking;

  @NonNull
  public final RankingCard cardsRanking;

  @NonNull
  public final RankingCard crossesFromPlayRanking;

  @NonNull
  public final RankingCard distanceCoveredRanking;

  @NonNull
  public final RankingCard foulsAgainstOpponentRanking;

  @NonNull
  public final RankingCard goalkeeperSavesRanking;

  @NonNull
  public final RankingCard goalsRanking;

  @NonNull
  public final RankingCard intensiveRunsRanking;

  @NonNull
  public final RankingCard maximumSpeedRanking;

  /**
   * Not found by id; bind casts the root itself into this field.
   */
  @NonNull
  public final NestedScrollView nvStats;

  @NonNull
  public final RankingCard ownGoalsRanking;

  @NonNull
  public final RankingCard passesFromPlayRatioRanking;

  @NonNull
  public final RankingCard penaltiesRanking;

  @NonNull
  public final RankingCard penaltiesSuccessfulRanking;

  /**
   * Nested binding for an included layout, produced by PreSeasonStateBinding.bind on the child
   * found under R.id.preSeasonState.
   */
  @NonNull
  public final PreSeasonStateBinding preSeasonState;

  @NonNull
  public final RankingCard setPieceThreatCorners;

  @NonNull
  public final RankingCard setPieceThreatFreeKicks;

  @NonNull
  public final RankingCard shotSpeedRanking;

  @NonNull
  public final RankingCard shotsAtGoalRanking;

  @NonNull
  public final RankingCard shotsAtGoalSuccessfulRanking;

  @NonNull
  public final RankingCard shotsAtGoalWoodWorkRanking;

  @NonNull
  public final RankingCard sprintsRanking;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final RankingCard tacklingGamesAirWonRanking;

  @NonNull
  public final RankingCard tacklingGamesWonRanking;

  @NonNull
  public final RankingCard xGoalsEfficiency;

  @NonNull
  public final RankingCard yellowCardsRanking;

  /**
   * Twenty-five parameters share the RankingCard type, so swapping arguments at the call in bind
   * still compiles and silently puts the wrong card in a field.
   */
  private FragmentStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull RankingCard assistsRanking, @NonNull RankingCard ballPossessionRatioRanking,
      @NonNull RankingCard cardsRanking, @NonNull RankingCard crossesFromPlayRanking,
      @NonNull RankingCard distanceCoveredRanking,
      @NonNull RankingCard foulsAgainstOpponentRanking, @NonNull RankingCard goalkeeperSavesRanking,
      @NonNull RankingCard goalsRanking, @NonNull RankingCard intensiveRunsRanking,
      @NonNull RankingCard maximumSpeedRanking, @NonNull NestedScrollView nvStats,
      @NonNull RankingCard ownGoalsRanking, @NonNull RankingCard passesFromPlayRatioRanking,
      @NonNull RankingCard penaltiesRanking, @NonNull RankingCard penaltiesSuccessfulRanking,
      @NonNull PreSeasonStateBinding preSeasonState, @NonNull RankingCard setPieceThreatCorners,
      @NonNull RankingCard setPieceThreatFreeKicks, @NonNull RankingCard shotSpeedRanking,
      @NonNull RankingCard shotsAtGoalRanking,
      @NonNull RankingCard shotsAtGoalSuccessfulRanking,
      @NonNull RankingCard shotsAtGoalWoodWorkRanking, @NonNull RankingCard sprintsRanking,
      @NonNull LinearLayout stats, @NonNull RankingCard tacklingGamesAirWonRanking,
      @NonNull RankingCard tacklingGamesWonRanking, @NonNull RankingCard xGoalsEfficiency,
      @NonNull RankingCard yellowCardsRanking) {
    this.rootView = rootView;
    this.assistsRanking = assistsRanking;
    this.ballPossessionRatioRanking = ballPossessionRatioRanking;
    this.cardsRanking = cardsRanking;
    this.crossesFromPlayRanking = crossesFromPlayRanking;
    this.distanceCoveredRanking = distanceCoveredRanking;
    this.foulsAgainstOpponentRanking = foulsAgainstOpponentRanking;
    this.goalkeeperSavesRanking = goalkeeperSavesRanking;
    this.goalsRanking = goalsRanking;
    this.intensiveRunsRanking = intensiveRunsRanking;
    this.maximumSpeedRanking = maximumSpeedRanking;
    this.nvStats = nvStats;
    this.ownGoalsRanking = ownGoalsRanking;
    this.passesFromPlayRatioRanking = passesFromPlayRatioRanking;
    this.penaltiesRanking = penaltiesRanking;
    this.penaltiesSuccessfulRanking = penaltiesSuccessfulRanking;
    this.preSeasonState = preSeasonState;
    this.setPieceThreatCorners = setPieceThreatCorners;
    this.setPieceThreatFreeKicks = setPieceThreatFreeKicks;
    this.shotSpeedRanking = shotSpeedRanking;
    this.shotsAtGoalRanking = shotsAtGoalRanking;
    this.shotsAtGoalSuccessfulRanking = shotsAtGoalSuccessfulRanking;
    this.shotsAtGoalWoodWorkRanking = shotsAtGoalWoodWorkRanking;
    this.sprintsRanking = sprintsRanking;
    this.stats = stats;
    this.tacklingGamesAirWonRanking = tacklingGamesAirWonRanking;
    this.tacklingGamesWonRanking = tacklingGamesWonRanking;
    this.xGoalsEfficiency = xGoalsEfficiency;
    this.yellowCardsRanking = yellowCardsRanking;
  }

  /**
   * Narrows the return type to NestedScrollView, a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind must receive;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a child whose class differs from the declared local type
   * fails with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order; when several ids are absent,
      // the first one in this order decides the error message.
      id = R.id.assistsRanking;
      RankingCard assistsRanking = ViewBindings.findChildViewById(rootView, id);
      if (assistsRanking == null) {
        break missingId;
      }

      id = R.id.ballPossessionRatioRanking;
      RankingCard ballPossessionRatioRanking = ViewBindings.findChildViewById(rootView, id);
      if (ballPossessionRatioRanking == null) {
        break missingId;
      }

      id = R.id.cardsRanking;
      RankingCard cardsRanking = ViewBindings.findChildViewById(rootView, id);
      if (cardsRanking == null) {
        break missingId;
      }

      id = R.id.crossesFromPlayRanking;
      RankingCard crossesFromPlayRanking = ViewBindings.findChildViewById(rootView, id);
      if (crossesFromPlayRanking == null) {
        break missingId;
      }

      id = R.id.distanceCoveredRanking;
      RankingCard distanceCoveredRanking = ViewBindings.findChildViewById(rootView, id);
      if (distanceCoveredRanking == null) {
        break missingId;
      }

      id = R.id.foulsAgainstOpponentRanking;
      RankingCard foulsAgainstOpponentRanking = ViewBindings.findChildViewById(rootView, id);
      if (foulsAgainstOpponentRanking == null) {
        break missingId;
      }

      id = R.id.goalkeeperSavesRanking;
      RankingCard goalkeeperSavesRanking = ViewBindings.findChildViewById(rootView, id);
      if (goalkeeperSavesRanking == null) {
        break missingId;
      }

      id = R.id.goalsRanking;
      RankingCard goalsRanking = ViewBindings.findChildViewById(rootView, id);
      if (goalsRanking == null) {
        break missingId;
      }

      id = R.id.intensiveRunsRanking;
      RankingCard intensiveRunsRanking = ViewBindings.findChildViewById(rootView, id);
      if (intensiveRunsRanking == null) {
        break missingId;
      }

      id = R.id.maximumSpeedRanking;
      RankingCard maximumSpeedRanking = ViewBindings.findChildViewById(rootView, id);
      if (maximumSpeedRanking == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.maximumSpeedRanking; a root that is not a
      // NestedScrollView throws ClassCastException at this cast rather than the missing-view
      // error.
      NestedScrollView nvStats = (NestedScrollView) rootView;

      id = R.id.ownGoalsRanking;
      RankingCard ownGoalsRanking = ViewBindings.findChildViewById(rootView, id);
      if (ownGoalsRanking == null) {
        break missingId;
      }

      id = R.id.passesFromPlayRatioRanking;
      RankingCard passesFromPlayRatioRanking = ViewBindings.findChildViewById(rootView, id);
      if (passesFromPlayRatioRanking == null) {
        break missingId;
      }

      id = R.id.penaltiesRanking;
      RankingCard penaltiesRanking = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesRanking == null) {
        break missingId;
      }

      id = R.id.penaltiesSuccessfulRanking;
      RankingCard penaltiesSuccessfulRanking = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesSuccessfulRanking == null) {
        break missingId;
      }

      id = R.id.preSeasonState;
      // Found as a plain View first, because the nested binding is built from the view only once
      // it is known to exist.
      View preSeasonState = ViewBindings.findChildViewById(rootView, id);
      if (preSeasonState == null) {
        break missingId;
      }
      // Called in the middle of the sequence, so it runs before any of the cards that follow are
      // looked up.
      PreSeasonStateBinding binding_preSeasonState = PreSeasonStateBinding.bind(preSeasonState);

      id = R.id.setPieceThreatCorners;
      RankingCard setPieceThreatCorners = ViewBindings.findChildViewById(rootView, id);
      if (setPieceThreatCorners == null) {
        break missingId;
      }

      // The resource id is snake_case while the local and field are camelCase, so renaming the
      // field does not change which view is found.
      id = R.id.set_piece_threat_free_kicks;
      RankingCard setPieceThreatFreeKicks = ViewBindings.findChildViewById(rootView, id);
      if (setPieceThreatFreeKicks == null) {
        break missingId;
      }

      id = R.id.shotSpeedRanking;
      RankingCard shotSpeedRanking = ViewBindings.findChildViewById(rootView, id);
      if (shotSpeedRanking == null) {
        break missingId;
      }

      id = R.id.shotsAtGoalRanking;
      RankingCard shotsAtGoalRanking = ViewBindings.findChildViewById(rootView, id);
      if (shotsAtGoalRanking == null) {
        break missingId;
      }

      id = R.id.shotsAtGoalSuccessfulRanking;
      RankingCard shotsAtGoalSuccessfulRanking = ViewBindings.findChildViewById(rootView, id);
      if (shotsAtGoalSuccessfulRanking == null) {
        break missingId;
      }

      id = R.id.shotsAtGoalWoodWorkRanking;
      RankingCard shotsAtGoalWoodWorkRanking = ViewBindings.findChildViewById(rootView, id);
      if (shotsAtGoalWoodWorkRanking == null) {
        break missingId;
      }

      id = R.id.sprintsRanking;
      RankingCard sprintsRanking = ViewBindings.findChildViewById(rootView, id);
      if (sprintsRanking == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.tacklingGamesAirWonRanking;
      RankingCard tacklingGamesAirWonRanking = ViewBindings.findChildViewById(rootView, id);
      if (tacklingGamesAirWonRanking == null) {
        break missingId;
      }

      id = R.id.tacklingGamesWonRanking;
      RankingCard tacklingGamesWonRanking = ViewBindings.findChildViewById(rootView, id);
      if (tacklingGamesWonRanking == null) {
        break missingId;
      }

      id = R.id.xGoalsEfficiency;
      RankingCard xGoalsEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (xGoalsEfficiency == null) {
        break missingId;
      }

      id = R.id.yellowCardsRanking;
      RankingCard yellowCardsRanking = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsRanking == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as nvStats, both cast to
      // NestedScrollView.
      return new FragmentStatsBinding((NestedScrollView) rootView, assistsRanking,
          ballPossessionRatioRanking, cardsRanking, crossesFromPlayRanking, distanceCoveredRanking,
          foulsAgainstOpponentRanking, goalkeeperSavesRanking, goalsRanking, intensiveRunsRanking,
          maximumSpeedRanking, nvStats, ownGoalsRanking, passesFromPlayRatioRanking,
          penaltiesRanking, penaltiesSuccessfulRanking, binding_preSeasonState,
          setPieceThreatCorners, setPieceThreatFreeKicks, shotSpeedRanking, shotsAtGoalRanking,
          shotsAtGoalSuccessfulRanking, shotsAtGoalWoodWorkRanking, sprintsRanking, stats,
          tacklingGamesAirWonRanking, tacklingGamesWonRanking, xGoalsEfficiency, yellowCardsRanking);
    }
    // id holds the last value assigned before the break; if goalsRanking and sprintsRanking are
    // both absent, only goalsRanking is named because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
