/*
 * Binds the fragment_match_stats layout, a NestedScrollView root with a ConstraintLayout, two
 * TextViews and two included stats layouts. The inflate methods inflate the layout detached and
 * hand the root to bind. bind looks up each view in a fixed order and wraps the two included
 * layouts in their own binding classes. Every view here is required, so the first missing one
 * stops the lookups and bind throws with that view's resource name.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentMatchStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final MatchStatsBinding iMatchStats;

  @NonNull
  public final PreMatchStatsBinding iPreMatchStats;

  @NonNull
  public final TextView tvStatsEmptyMessage;

  @NonNull
  public final TextView tvStatsEmptyTitle;

  @NonNull
  public static FragmentMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchStatsBinding bind(@NonNull View rootView) {
    // Set before the lookup for the two includes and just before the break for the direct views.
    // In both cases it holds the failing ID when the block is left.
    int id;
    missingId: {
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, R.id.cl_empty_view);
      if (clEmptyView == null) {
        id = R.id.cl_empty_view;
        break missingId;
      }

      id = R.id.i_match_stats;
      View iMatchStats = ViewBindings.findChildViewById(rootView, id);
      if (iMatchStats == null) {
        break missingId;
      }
      // The included view is wrapped by MatchStatsBinding.bind, and callers reach the views inside
      // it through iMatchStats.
      MatchStatsBinding binding_iMatchStats = MatchStatsBinding.bind(iMatchStats);

      id = R.id.i_pre_match_stats;
      View iPreMatchStats = ViewBindings.findChildViewById(rootView, id);
      if (iPreMatchStats == null) {
        break missingId;
      }
      PreMatchStatsBinding binding_iPreMatchStats = PreMatchStatsBinding.bind(iPreMatchStats);

      TextView tvStatsEmptyMessage = ViewBindings.findChildViewById(rootView, R.id.tv_stats_empty_message);
      // Example: if all earlier views are present but tv_stats_empty_message is absent, id becomes
      // R.id.tv_stats_empty_message, tv_stats_empty_title is never searched, and the exception
      // names the message view.
      if (tvStatsEmptyMessage == null) {
        id = R.id.tv_stats_empty_message;
        break missingId;
      }

      TextView tvStatsEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_stats_empty_title);
      if (tvStatsEmptyTitle == null) {
        id = R.id.tv_stats_empty_title;
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView.
      return new FragmentMatchStatsBinding((NestedScrollView) rootView, clEmptyView,
          binding_iMatchStats, binding_iPreMatchStats, tvStatsEmptyMessage, tvStatsEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMatchStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull MatchStatsBinding iMatchStats,
      @NonNull PreMatchStatsBinding iPreMatchStats, @NonNull TextView tvStatsEmptyMessage,
      @NonNull TextView tvStatsEmptyTitle) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.iMatchStats = iMatchStats;
    this.iPreMatchStats = iPreMatchStats;
    this.tvStatsEmptyMessage = tvStatsEmptyMessage;
    this.tvStatsEmptyTitle = tvStatsEmptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
