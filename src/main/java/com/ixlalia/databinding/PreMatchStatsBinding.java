/*
 * Binds the pre_match_stats layout: two team-form views, a fantasy rankings chart and its
 * headline, past match-ups, set-piece threat and a table snippet, all inside a LinearLayout root.
 * inflate reads the layout and hands its root to bind. bind looks up each child in order and stops
 * at the first absent one with a NullPointerException naming it. The root view is exposed twice,
 * as getRoot() and as llStatsContainer, and both refer to one object.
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
import com.ixlalia.match.stats.PastMatchUpsView;
import com.ixlalia.match.stats.TableSnippetView;
import com.ixlalia.match.stats.TeamFormView;
import com.ixlalia.match.stats.viewcomponents.FantasyManagerRankingsChart;
import com.ixlalia.match.stats.viewcomponents.SetPieceThreatView;

public final class PreMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamFormView cvAwayTeamForm;

  @NonNull
  public final FantasyManagerRankingsChart cvFantasyPlayerRankings;

  @NonNull
  public final TeamFormView cvHomeTeamForm;

  @NonNull
  public final PastMatchUpsView cvPastMatchUps;

  @NonNull
  public final SetPieceThreatView cvSetPieceThreat;

  @NonNull
  public final TableSnippetView cvTableView;

  @NonNull
  public final LinearLayout llStatsContainer;

  @NonNull
  public final TextView tvFantasyManagerHeadline;

  private PreMatchStatsBinding(@NonNull LinearLayout rootView, @NonNull TeamFormView cvAwayTeamForm,
      @NonNull FantasyManagerRankingsChart cvFantasyPlayerRankings,
      @NonNull TeamFormView cvHomeTeamForm, @NonNull PastMatchUpsView cvPastMatchUps,
      @NonNull SetPieceThreatView cvSetPieceThreat, @NonNull TableSnippetView cvTableView,
      @NonNull LinearLayout llStatsContainer, @NonNull TextView tvFantasyManagerHeadline) {
    this.rootView = rootView;
    this.cvAwayTeamForm = cvAwayTeamForm;
    this.cvFantasyPlayerRankings = cvFantasyPlayerRankings;
    this.cvHomeTeamForm = cvHomeTeamForm;
    this.cvPastMatchUps = cvPastMatchUps;
    this.cvSetPieceThreat = cvSetPieceThreat;
    this.cvTableView = cvTableView;
    this.llStatsContainer = llStatsContainer;
    this.tvFantasyManagerHeadline = tvFantasyManagerHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-supplied layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root. Attaching through
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pre_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreMatchStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_away_team_form;
      // The two TeamFormView children are told apart only by id, so each field follows whichever
      // view carries cv_away_team_form or cv_home_team_form in the layout.
      TeamFormView cvAwayTeamForm = ViewBindings.findChildViewById(rootView, id);
      if (cvAwayTeamForm == null) {
        break missingId;
      }

      id = R.id.cv_fantasy_player_rankings;
      FantasyManagerRankingsChart cvFantasyPlayerRankings = ViewBindings.findChildViewById(rootView, id);
      if (cvFantasyPlayerRankings == null) {
        break missingId;
      }

      id = R.id.cv_home_team_form;
      TeamFormView cvHomeTeamForm = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeTeamForm == null) {
        break missingId;
      }

      id = R.id.cv_past_match_ups;
      PastMatchUpsView cvPastMatchUps = ViewBindings.findChildViewById(rootView, id);
      if (cvPastMatchUps == null) {
        break missingId;
      }

      id = R.id.cv_set_piece_threat;
      SetPieceThreatView cvSetPieceThreat = ViewBindings.findChildViewById(rootView, id);
      if (cvSetPieceThreat == null) {
        break missingId;
      }

      id = R.id.cv_table_view;
      TableSnippetView cvTableView = ViewBindings.findChildViewById(rootView, id);
      if (cvTableView == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so no lookup or missing-id check applies. A
      // root that is not a LinearLayout throws ClassCastException here, before
      // tv_fantasy_manager_headline is looked up.
      LinearLayout llStatsContainer = (LinearLayout) rootView;

      id = R.id.tv_fantasy_manager_headline;
      TextView tvFantasyManagerHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyManagerHeadline == null) {
        break missingId;
      }

      return new PreMatchStatsBinding((LinearLayout) rootView, cvAwayTeamForm,
          cvFantasyPlayerRankings, cvHomeTeamForm, cvPastMatchUps, cvSetPieceThreat, cvTableView,
          llStatsContainer, tvFantasyManagerHeadline);
    }
    // Reached only through a break, with id set by the last assignment before it. For example, a
    // missing cv_set_piece_threat is reported even if cv_table_view and later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
