/*
 * Gives typed access to seven views of a video list screen under a FrameLayout root, among them a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar, an empty-state container and a toolbar with
 * its title. inflate builds the tree unattached, optionally adds it to parent, then calls bind.
 * bind resolves all seven ids in order and either returns a complete binding or throws for the
 * first id it cannot find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAllVideosBinding implements ViewBinding {
  /**
   * Not looked up by id; taken directly from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bFilterFavoriteClubs;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final SwipeRefreshLayout srlReload;

  @NonNull
  public final Toolbar tbButtons;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentAllVideosBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bFilterFavoriteClubs, @NonNull LinearLayout llEmptyState,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull RecyclerView rvVideos,
      @NonNull SwipeRefreshLayout srlReload, @NonNull Toolbar tbButtons,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bFilterFavoriteClubs = bFilterFavoriteClubs;
    this.llEmptyState = llEmptyState;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rvVideos = rvVideos;
    this.srlReload = srlReload;
    this.tbButtons = tbButtons;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no container; the result is detached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens through addView, so a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_all_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVideosBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order and only the first missing one is reported; if both rvVideos
    // and srlReload are absent, the message names rv_videos.
    missingId: {
      id = R.id.b_filter_favorite_clubs;
      MaterialButton bFilterFavoriteClubs = ViewBindings.findChildViewById(rootView, id);
      if (bFilterFavoriteClubs == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.srl_reload;
      SwipeRefreshLayout srlReload = ViewBindings.findChildViewById(rootView, id);
      if (srlReload == null) {
        break missingId;
      }

      id = R.id.tb_buttons;
      Toolbar tbButtons = ViewBindings.findChildViewById(rootView, id);
      if (tbButtons == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, so every public field is non-null; the cast
      // throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAllVideosBinding((FrameLayout) rootView, bFilterFavoriteClubs, llEmptyState,
          pbLoadingIndicator, rvVideos, srlReload, tbButtons, tvToolbarTitle);
    }
    // getResourceName turns the last attempted id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
