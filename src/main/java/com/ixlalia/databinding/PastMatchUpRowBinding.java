/*
 * Holds typed references to the views of a past match-up row whose root is a ConstraintLayout.
 * Unlike the parent-based bindings, inflate here creates a standalone root, adds it to a parent
 * only if asked, and binds that root, so getRoot returns the row itself. bind casts the root and
 * then looks up thirteen child ids in a fixed order. It throws on the first one that is missing,
 * so a binding is built only when all are present.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class PastMatchUpRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMatchSnippetRow;

  /**
   * The view with this id must be a CardView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CardView clOpponentsContainer;

  @NonNull
  public final ConstraintLayout clTeamInfos;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivCompetitionLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvAwayTeamTlc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvHomeTeamTlc;

  @NonNull
  public final TextView tvLag;

  @NonNull
  public final View vAwayTeamBox;

  @NonNull
  public final View vHomeTeamBox;

  private PastMatchUpRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMatchSnippetRow, @NonNull CardView clOpponentsContainer,
      @NonNull ConstraintLayout clTeamInfos, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivCompetitionLogo, @NonNull ImageView ivHomeTeamLogo,
      @NonNull TextView tvAwayTeamScore, @NonNull TextView tvAwayTeamTlc, @NonNull TextView tvDate,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvHomeTeamTlc, @NonNull TextView tvLag,
      @NonNull View vAwayTeamBox, @NonNull View vHomeTeamBox) {
    this.rootView = rootView;
    this.clMatchSnippetRow = clMatchSnippetRow;
    this.clOpponentsContainer = clOpponentsContainer;
    this.clTeamInfos = clTeamInfos;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivCompetitionLogo = ivCompetitionLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayTeamTlc = tvAwayTeamTlc;
    this.tvDate = tvDate;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvHomeTeamTlc = tvHomeTeamTlc;
    this.tvLag = tvLag;
    this.vAwayTeamBox = vAwayTeamBox;
    this.vHomeTeamBox = vHomeTeamBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastMatchUpRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so the root gets no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastMatchUpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view; the step below decides whether to attach.
    View root = inflater.inflate(R.layout.past_match_up_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastMatchUpRowBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message below can name it.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here,
      // before any id is checked.
      ConstraintLayout clMatchSnippetRow = (ConstraintLayout) rootView;

      id = R.id.cl_opponents_container;
      CardView clOpponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOpponentsContainer == null) {
        break missingId;
      }

      id = R.id.cl_team_infos;
      ConstraintLayout clTeamInfos = ViewBindings.findChildViewById(rootView, id);
      if (clTeamInfos == null) {
        break missingId;
      }

      id = R.id.iv_away_team_logo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_competition_logo;
      ImageView ivCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_team_logo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_away_team_score;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_away_team_tlc;
      TextView tvAwayTeamTlc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamTlc == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_team_score;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_tlc;
      TextView tvHomeTeamTlc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamTlc == null) {
        break missingId;
      }

      id = R.id.tv_lag;
      TextView tvLag = ViewBindings.findChildViewById(rootView, id);
      if (tvLag == null) {
        break missingId;
      }

      id = R.id.v_away_team_box;
      View vAwayTeamBox = ViewBindings.findChildViewById(rootView, id);
      if (vAwayTeamBox == null) {
        break missingId;
      }

      id = R.id.v_home_team_box;
      View vHomeTeamBox = ViewBindings.findChildViewById(rootView, id);
      if (vHomeTeamBox == null) {
        break missingId;
      }

      // This repeats the cast above, so rootView and clMatchSnippetRow in the result are the same
      // object.
      return new PastMatchUpRowBinding((ConstraintLayout) rootView, clMatchSnippetRow,
          clOpponentsContainer, clTeamInfos, ivAwayTeamLogo, ivCompetitionLogo, ivHomeTeamLogo,
          tvAwayTeamScore, tvAwayTeamTlc, tvDate, tvHomeTeamScore, tvHomeTeamTlc, tvLag,
          vAwayTeamBox, vHomeTeamBox);
    }
    // Reached only through a break; id then holds the first id, in the order above, that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
