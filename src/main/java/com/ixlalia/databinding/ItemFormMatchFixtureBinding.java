/*
 * Binds a fixture row showing home and away clubs with logos, scores, a date and a result, inside
 * a LinearLayout root that also contains a LinearLayout found by ID. inflate produces the row
 * detached, optionally adds it to parent, and passes it to bind. bind resolves nine child views in
 * a fixed order into final public fields and builds the binding only when all of them are present.
 * Otherwise it throws an exception that names the first missing ID.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemFormMatchFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwayClubLogo;

  @NonNull
  public final ImageView ivHomeClubLogo;

  /**
   * Looked up by ID under the root, separately from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llFixture;

  @NonNull
  public final TextView tvAwayClub;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeClub;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvResult;

  private ItemFormMatchFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAwayClubLogo, @NonNull ImageView ivHomeClubLogo,
      @NonNull LinearLayout llFixture, @NonNull TextView tvAwayClub,
      @NonNull TextView tvAwayScore, @NonNull TextView tvDate, @NonNull TextView tvHomeClub,
      @NonNull TextView tvHomeScore, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivAwayClubLogo = ivAwayClubLogo;
    this.ivHomeClubLogo = ivHomeClubLogo;
    this.llFixture = llFixture;
    this.tvAwayClub = tvAwayClub;
    this.tvAwayScore = tvAwayScore;
    this.tvDate = tvDate;
    this.tvHomeClub = tvHomeClub;
    this.tvHomeScore = tvHomeScore;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormMatchFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormMatchFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment is decided by attachToParent alone; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_form_match_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormMatchFixtureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the failing view. If tv_date
    // and tv_result are both absent, the break happens at tv_date with id = R.id.tv_date, so only
    // that name is reported and the later lookups are skipped.
    missingId: {
      id = R.id.iv_away_club_logo;
      ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_club_logo;
      ImageView ivHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubLogo == null) {
        break missingId;
      }

      id = R.id.ll_fixture;
      LinearLayout llFixture = ViewBindings.findChildViewById(rootView, id);
      if (llFixture == null) {
        break missingId;
      }

      id = R.id.tv_away_club;
      TextView tvAwayClub = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClub == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_club;
      TextView tvHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClub == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Six parameters share the type TextView, so swapping two of them still compiles and
      // silently binds the wrong view to a field; argument order must match the constructor's
      // parameter order. The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemFormMatchFixtureBinding((LinearLayout) rootView, ivAwayClubLogo,
          ivHomeClubLogo, llFixture, tvAwayClub, tvAwayScore, tvDate, tvHomeClub, tvHomeScore,
          tvResult);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by its layout ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
