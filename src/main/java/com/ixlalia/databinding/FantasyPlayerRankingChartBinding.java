/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, giving typed
 * access to three HorizontalPlayerRankingView instances and a LinearLayout. inflate adds the
 * layout's views to the parent and then hands that parent to bind, so the parent itself becomes
 * the root. bind looks each child up by id and either returns a fully populated binding or throws,
 * so no field is left null.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.stats.viewcomponents.HorizontalPlayerRankingView;

public final class FantasyPlayerRankingChartBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, here the parent from
   * inflate, not a view built from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalPlayerRankingView cvPlayerRankingViewFirst;

  @NonNull
  public final HorizontalPlayerRankingView cvPlayerRankingViewSecond;

  @NonNull
  public final HorizontalPlayerRankingView cvPlayerRankingViewThird;

  @NonNull
  public final LinearLayout llOngoogleplayContainer;

  private FantasyPlayerRankingChartBinding(@NonNull View rootView,
      @NonNull HorizontalPlayerRankingView cvPlayerRankingViewFirst,
      @NonNull HorizontalPlayerRankingView cvPlayerRankingViewSecond,
      @NonNull HorizontalPlayerRankingView cvPlayerRankingViewThird,
      @NonNull LinearLayout llOngoogleplayContainer) {
    this.rootView = rootView;
    this.cvPlayerRankingViewFirst = cvPlayerRankingViewFirst;
    this.cvPlayerRankingViewSecond = cvPlayerRankingViewSecond;
    this.cvPlayerRankingViewThird = cvPlayerRankingViewThird;
    this.llOngoogleplayContainer = llOngoogleplayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyPlayerRankingChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the id that was not found; checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.cv_player_ranking_view_first;
      HorizontalPlayerRankingView cvPlayerRankingViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerRankingViewFirst == null) {
        break missingId;
      }

      id = R.id.cv_player_ranking_view_second;
      HorizontalPlayerRankingView cvPlayerRankingViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerRankingViewSecond == null) {
        break missingId;
      }

      id = R.id.cv_player_ranking_view_third;
      HorizontalPlayerRankingView cvPlayerRankingViewThird = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerRankingViewThird == null) {
        break missingId;
      }

      id = R.id.ll_ongoogleplay_container;
      LinearLayout llOngoogleplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOngoogleplayContainer == null) {
        break missingId;
      }

      return new FantasyPlayerRankingChartBinding(rootView, cvPlayerRankingViewFirst,
          cvPlayerRankingViewSecond, cvPlayerRankingViewThird, llOngoogleplayContainer);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FantasyPlayerRankingChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views have no root of their own to live in; there
    // is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater adds the views to parent right away, which is
    // why the next line binds parent rather than a separate root.
    inflater.inflate(R.layout.fantasy_player_ranking_chart, parent);
    return bind(parent);
  }
}
