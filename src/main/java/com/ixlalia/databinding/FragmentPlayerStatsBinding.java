/*
 * Binds the player stats layout fragment_player_stats: a NestedScrollView root holding a
 * LinearLayout of content and two included sub-layouts. bind finds each piece by ID and wraps both
 * includes in their own binding classes as soon as they are found, so those fields expose nested
 * bindings rather than plain views. A missing ID ends in a NullPointerException that names it.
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

public final class FragmentPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StatsEmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout playerStatsContent;

  @NonNull
  public final PreSeasonStateBinding preSeasonState;

  private FragmentPlayerStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull StatsEmptyStateBinding emptyState, @NonNull LinearLayout playerStatsContent,
      @NonNull PreSeasonStateBinding preSeasonState) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.playerStatsContent = playerStatsContent;
    this.preSeasonState = preSeasonState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The child binding is built from the found view straight away, so
      // StatsEmptyStateBinding.bind runs its own checks before any later ID is looked up.
      StatsEmptyStateBinding binding_emptyState = StatsEmptyStateBinding.bind(emptyState);

      id = R.id.playerStatsContent;
      LinearLayout playerStatsContent = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsContent == null) {
        break missingId;
      }

      id = R.id.preSeasonState;
      View preSeasonState = ViewBindings.findChildViewById(rootView, id);
      if (preSeasonState == null) {
        break missingId;
      }
      PreSeasonStateBinding binding_preSeasonState = PreSeasonStateBinding.bind(preSeasonState);

      // Takes the root cast to NestedScrollView and the two child bindings; callers reach the
      // included views through emptyState and preSeasonState.
      return new FragmentPlayerStatsBinding((NestedScrollView) rootView, binding_emptyState,
          playerStatsContent, binding_preSeasonState);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null. If only
    // the preSeasonState include is absent, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
